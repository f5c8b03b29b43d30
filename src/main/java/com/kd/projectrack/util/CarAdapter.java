/*
 * Renders each cart item into one ry_order_pay_car row: name, quantity, price, a thumbnail loaded
 * through Helper's image call with the Context given to the constructor, and a selection mark.
 * Changes to quantity and selection are left to the owning screen, which receives them from four
 * child-click listeners registered per row.
 */
package com.kd.projectrack.util;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.ShopBean;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;

import java.util.List;

public class CarAdapter extends BaseQuickAdapter<ShopBean.DetailsBean.ItemsBean,BaseViewHolder> {
    Context context;

    public CarAdapter(@Nullable List<ShopBean.DetailsBean.ItemsBean> data, Context context) {
        super(R.layout.ry_order_pay_car, data);
        this.context=context;
    }
    /**
     * A single field shared by every bind call. It only holds the ImageView of the row being bound
     * at that moment.
     */
    ImageView iv_item_order_pay_next_img;
    @Override
    protected void convert(BaseViewHolder helper, ShopBean.DetailsBean.ItemsBean item) {
        helper.setText(R.id.tv_item_order_next_name,item.getName());
        // The integer quantity is concatenated with "" so that setText gets a String. An int would
        // be taken as a string resource id.
        helper.setText(R.id.et_order_pay_car_num,item.getNumber()+"");
        helper.setText(R.id.tv_item_order_next_money,item.getPrice());
        iv_item_order_pay_next_img=helper.getView(R.id.iv_item_order_pay_next_img);
        Helper.getHelp().imageGlide(context,item.getThumb(),iv_item_order_pay_next_img);
        ImageView imageView=helper.getView(R.id.iv_item_order_highest_select_son);
        // Visibility is set on every bind, so a recycled row always shows the mark. Only its image
        // changes with the selected flag: 1 gives the red variant, and anything else gives the
        // plain one.
        imageView.setVisibility(View.VISIBLE);
        if (item.getSelected() == 1){
            imageView.setImageResource(R.drawable.home_img_write_select_red);
        }else {
            imageView.setImageResource(R.drawable.home_img_write_select);
        }

        // These are child-click registrations, not handlers. The adapter's
        // OnItemChildClickListener must branch on these view ids to act on them.
        helper.addOnClickListener(R.id.tv_order_pay_car_right);
        helper.addOnClickListener(R.id.ly_order_pay_car_reduce);
        helper.addOnClickListener(R.id.ly_order_pay_car_add);
        helper.addOnClickListener(R.id.iv_item_order_highest_select_son);
    }
}
