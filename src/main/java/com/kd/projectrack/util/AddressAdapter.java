/*
 * Binds each HomeBean address into one ry_address_list row for a RecyclerView, filling in the
 * consignee, phone and full address, and showing a default badge. Taps on the row's edit icon
 * reach the owner through the adapter's child-click listener.
 */
package com.kd.projectrack.util;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.HomeBean;
import com.kd.projectrack.R;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<HomeBean,BaseViewHolder> {
    public AddressAdapter(@Nullable List<HomeBean> data) {
        super(R.layout.ry_address_list, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        helper.setText(R.id.tv_address_item_name,item.getConsignee())
                .setText(R.id.tv_address_item_phone,item.getPhone())
                .setText(R.id.iv_address_item_data,item.getFull_address());
        // The badge is shown only when is_default is exactly 1. Any other value sets it to GONE,
        // which also clears a badge left on a recycled row.
        if (item.getIs_default()==1){
            helper.getView(R.id.tv_address_item_default).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_address_item_default).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.iv_address_item_update);
    }
}
