/*
 * Bottom dialog that lists coupons; tapping one reports its name, uc_id and value to the
 * SelectType callback and closes the dialog. The list is passed to the constructor. The rows are
 * set up in onCreate through RyItem, which calls back into bind and onBindItemClick on this
 * dialog.
 */
package com.kd.projectrack.shop.shopdetails;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kd.current.LargeApplication;
import com.kd.current.bean.ShopBean;
import com.kd.current.dapter.CommonAdapter;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.projectrack.R;

import java.util.ArrayList;

public class CouponDlg extends Dialog implements RyItem.BindAdapter<ShopBean.DetailsBean.CouponsBean> {

    @BindView(R.id.iv_dlg_close)
    ImageView ivDlgClose;
    @BindView(R.id.dlg_coupon_recycler)
    RecyclerView dlgCouponRecycler;

    ArrayList<ShopBean.DetailsBean.CouponsBean> couponsBeans;

    RyItem ryItem;
    CommonAdapter<ShopBean.DetailsBean.CouponsBean> commonAdapter;

    Context context;
    SelectType selectType;

    /**
     * Views are not bound here; that happens in onCreate.
     */
    public CouponDlg(@NonNull Context context, ArrayList<ShopBean.DetailsBean.CouponsBean> couponsBeans) {
        super(context, R.style.bottom_dialog);
        this.couponsBeans = couponsBeans;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_coupon);
        // Binding must follow setContentView so that the annotated views exist.
        ButterKnife.bind(this);
        this.getWindow().setGravity(Gravity.BOTTOM);
        // The width becomes LargeApplication.mScreenWidth and the current height is kept.
        this.getWindow().setLayout(LargeApplication.mScreenWidth, this.getWindow().getAttributes().height);


        ryItem = new RyItem();
        ryItem.setBinding(this);
        // commonAdapter is still null when it is passed, and it is replaced by the returned
        // adapter.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, couponsBeans, dlgCouponRecycler,
                context, true, R.layout.ry_coupon_dlg, 1, RecyclerView.VERTICAL);
    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int datum, int position, int which) {

    }

    @Override
    public void bind(ShopBean.DetailsBean.CouponsBean bean, ViewHolder holder, int index, int position) {
        // Each row shows the value after a currency sign, followed by the coupon name.
        holder.setText(R.id.tv_item_money, "￥" + bean.getValue());
        holder.setText(R.id.tv_item_name, bean.getName());


    }

    @Override
    public void onBindItemClick(View v, ViewHolder holder, int position, int which) {
        // setSelectType must have been called before a row is tapped, since selectType starts as
        // null; the coupon id is passed as a string.
        selectType.selectType(couponsBeans.get(position).getName(), couponsBeans.get(position).getUc_id() + "",couponsBeans.get(position).getValue());
        this.dismiss();
    }

    @Override
    public void onBindItemLongClick(View v, ViewHolder holder, int position, int which) {

    }

    @OnClick(R.id.iv_dlg_close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_dlg_close) {
            this.dismiss();
        }
    }


    /**
     * Receives the chosen coupon's name, its uc_id as text, and its value.
     */
    public interface SelectType {
        void selectType(String selectType, String selectCouponId,String selectCouponMoney);
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
    }

}
