/*
 * Renders each help article as one row of layout ry_helpcenter whose title view shows the
 * article's title; the initial list may be null.
 */
package com.kd.projectrack.mine.helpcenter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.HomeBean;
import com.kd.projectrack.R;

import java.util.List;

public class HelpCenterAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {

    public HelpCenterAdapter(@Nullable List<HomeBean> data) {
        super(R.layout.ry_helpcenter, data);
    }

    /**
     * Called for each bound row, it sets only the title text.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        helper.setText(R.id.tv_item_help_title, item.getTitle());
    }
}
