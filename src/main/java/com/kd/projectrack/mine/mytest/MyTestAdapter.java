/*
 * Draws one row of the exam list: the exam name, its start time and a status icon chosen by the
 * item's status code.
 */
package com.kd.projectrack.mine.mytest;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.MyExamBean;
import com.kd.projectrack.R;

import java.util.List;

public class MyTestAdapter extends BaseQuickAdapter<MyExamBean, BaseViewHolder> {

    public MyTestAdapter(@Nullable List<MyExamBean> data) {
        // Rows are inflated from ry_mytest, and the given list, which may be null, becomes the
        // adapter's data.
        super(R.layout.ry_mytest, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyExamBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_start_time, item.getExam_start_time());
        // Status 0, 1 and 2 each pick one icon; any other value leaves iv_status as it was, which
        // for a recycled row is the previous item's icon.
        if (item.getStatus() == 0) {
            helper.setImageResource(R.id.iv_status, R.drawable.ic_mytest_for);
        } else if (item.getStatus() == 1) {
            helper.setImageResource(R.id.iv_status, R.drawable.ic_type_examinations);
        } else if (item.getStatus() == 2) {
            helper.setImageResource(R.id.iv_status, R.drawable.ic_type_accomplish);

        }
    }

}
