/*
 * Fills one coupon row per MyCouponBean. The caller picks the row layout, so the three coupon
 * lists share this binding code but use different layouts.
 */
package com.kd.projectrack.mine.mycoupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.projectrack.R;

import java.util.ArrayList;

public class MyCouponAdapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {

    public MyCouponAdapter(int item) {
        // Starts empty; the fragments replace the whole list through setNewData after each
        // response.
        super(item, new ArrayList<MyCouponBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean item) {

        helper.setText(R.id.tv_price, item.value);
        helper.setText(R.id.tv_type_price, item.condition_value);
        helper.setText(R.id.tv_type, item.name);

        // Every row layout passed in needs all four ids. String concatenation turns a null
        // expired_at into the text "null" before the fixed suffix.
        helper.setText(R.id.tv_time, item.expired_at+"  前有效");

    }


}
