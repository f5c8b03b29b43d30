/*
 * A list adapter that shows only the name of each CorpsSystemBean in an item_corps_system row.
 */
package com.kd.projectrack.util;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.CorpsSystemBean;
import com.kd.projectrack.R;

import java.util.ArrayList;

public class CorpsSystemAdapter extends BaseQuickAdapter<CorpsSystemBean,BaseViewHolder> {
    public CorpsSystemAdapter() {
        // Starts with an empty mutable list, so items must be supplied later through the adapter's
        // data methods.
        super(R.layout.item_corps_system,new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder holder, CorpsSystemBean bean) {
        holder.setText(R.id.tv_tool_title,bean.name);
    }
}
