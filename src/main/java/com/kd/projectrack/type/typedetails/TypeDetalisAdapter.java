/*
 * Shows specialty subjects in ry_type_audition rows: each row has the subject name, and the
 * audition marker is visible only when the subject offers an audition. The adapter starts with an
 * empty list for callers to fill.
 */
package com.kd.projectrack.type.typedetails;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.SpecialtyDetailBean;
import com.kd.projectrack.R;

import java.util.ArrayList;

/**
 * 试听课程列表
 */
public class TypeDetalisAdapter extends BaseQuickAdapter<SpecialtyDetailBean.SubjectsBean, BaseViewHolder> {

    public TypeDetalisAdapter() {
        super(R.layout.ry_type_audition, new ArrayList<SpecialtyDetailBean.SubjectsBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialtyDetailBean.SubjectsBean item) {
        // setGone shows tv_audition when the flag is true and sets it GONE otherwise.
        helper.setText(R.id.tv_name, item.getName())
                .setGone(R.id.tv_audition, item.isExist_audition());
    }
}
