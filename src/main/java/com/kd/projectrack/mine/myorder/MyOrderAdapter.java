/*
 * Renders shop orders in a sectioned list, where each content item carries a ShopContentBean in
 * its t field and section headers draw nothing. convert passes the bean and holder to bind, which
 * fills the text, loads the thumbnail, shows the pay area according to select and picks the action
 * buttons according to the status string. Clicks on the cancel and status buttons are registered
 * as child clicks, so the adapter's child-click listener handles them.
 */
package com.kd.projectrack.mine.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.LargeApplication;
import com.kd.current.bean.ShopContentBean;
import com.kd.current.bean.ShopTitleBean;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;

import java.util.List;

public class MyOrderAdapter extends BaseSectionQuickAdapter<ShopTitleBean, BaseViewHolder> {

    /**
     * Reassigned on every bind to the current row's views; they hold no per-row state between
     * calls.
     */
    ImageView ivItemOrderImg;
    TextView tvItemOrderStatus;
    TextView tvItemOrderCancel;
    View vOrder;
    LinearLayout lyItemPay;

    public MyOrderAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTitleBean item) {
        bind(item.t, helper);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ShopTitleBean item) {

    }

    public void bind(ShopContentBean bean, BaseViewHolder holder) {
        tvItemOrderCancel = holder.getView(R.id.tv_item_order_cancel);
        lyItemPay = holder.getView(R.id.ly_item_pay);
        vOrder = holder.getView(R.id.v_order);
        tvItemOrderStatus = holder.getView(R.id.tv_item_order_status);
        ivItemOrderImg = holder.getView(R.id.iv_item_order_img);

        holder.setText(R.id.tv_item_order_name, bean.getName());
        holder.setText(R.id.tv_item_order_content, bean.getOwner_name());
        holder.setText(R.id.tv_item_order_price, bean.getPrice());
        // For example, number 2 shows as "x2", and sum is placed inside the item-count label.
        holder.setText(R.id.tv_item_order_number, "x" + bean.getNumber());
        holder.setText(R.id.tv_item_order_sum, "共" + bean.getSum() + "件商品，合计:");
        holder.setText(R.id.tv_item_order_sum_money, bean.getTotal_amount());
        Helper.getHelp().imageGlide(LargeApplication.getLargeApplication(), bean.getThumb(), ivItemOrderImg);

        // Select 1 shows the pay block and its divider; any other value hides both.
        if (bean.getSelect() == 1) {
            lyItemPay.setVisibility(View.VISIBLE);
            vOrder.setVisibility(View.VISIBLE);
        } else {
            lyItemPay.setVisibility(View.GONE);
            vOrder.setVisibility(View.GONE);
        }

        // "wait" shows both buttons with the pay label, "shipped" and "completed" show only the
        // status button with the confirm-receipt or review label, and "paid" or any other string
        // hides both; a null status throws NullPointerException in this string switch.
        switch (bean.getStatus()) {
            case "wait": //待支付
                tvItemOrderStatus.setVisibility(View.VISIBLE);
                tvItemOrderCancel.setVisibility(View.VISIBLE);
                tvItemOrderStatus.setText("去支付");
                break;
            case "paid"://已支付
                tvItemOrderStatus.setVisibility(View.GONE);
                tvItemOrderCancel.setVisibility(View.GONE);
                break;
            case "shipped": //已发货
                tvItemOrderStatus.setVisibility(View.VISIBLE);
                tvItemOrderCancel.setVisibility(View.GONE);
                tvItemOrderStatus.setText("确认收货");
                break;
            case "completed": //完成
                tvItemOrderStatus.setVisibility(View.VISIBLE);
                tvItemOrderCancel.setVisibility(View.GONE);
                tvItemOrderStatus.setText("去评价");
                break;
            default:
                tvItemOrderStatus.setVisibility(View.GONE);
                tvItemOrderCancel.setVisibility(View.GONE);
                break;
        }

        // Added on every bind, so a recycled holder keeps both buttons clickable.
        holder.addOnClickListener(R.id.tv_item_order_cancel);
        holder.addOnClickListener(R.id.tv_item_order_status);

    }
}
