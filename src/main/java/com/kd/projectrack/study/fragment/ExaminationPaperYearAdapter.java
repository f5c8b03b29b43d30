/*
 * Single-type list adapter that starts with an empty list and shows each
 * ExaminationPaperYearEntity as one row, with its name in tv_tool_title.
 */
package com.kd.projectrack.study.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.projectrack.R;

import java.util.ArrayList;

public class ExaminationPaperYearAdapter extends BaseQuickAdapter<ExaminationPaperYearEntity, BaseViewHolder> {

    public ExaminationPaperYearAdapter() {
        super(R.layout.item_examination_paper_year, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationPaperYearEntity item) {
        helper.setText(R.id.tv_tool_title, item.name);
    }
}
