/*
 * Renders MineBean rows for both notice lists and picks its branch by the type passed at
 * construction. Type 0 fills the title, the time and a read badge, and any other value fills the
 * title, the description and the time. The layout id passed in must contain the view ids used by
 * the matching branch.
 */
package com.kd.projectrack.mine.inotice;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.MineBean;
import com.kd.projectrack.R;

import java.util.List;

public class MyNoticeAdapter extends BaseQuickAdapter<MineBean, BaseViewHolder>{

    /**
     * Fixed at construction. SystematicFragment passes 0 and StudentsFragment passes 1.
     */
    int type;

    public MyNoticeAdapter(int type,int layoutResId, @Nullable List<MineBean> data) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBean item) {
        if (type==0) {
            helper.setText(R.id.tv_item_notice_name,item.getTitle());
            helper.setText(R.id.tv_item_notice_time,item.getCreated_at());
            // A read flag of "0" means unread and gets the red badge. Any other value, null
            // included, shows the grey read badge.
            if (TextUtils.equals(item.getRead(),"0")){
                helper.setBackgroundRes(R.id.tv_item_notice_type,R.drawable.tv_myorder_r);
                helper.setTextColor(R.id.tv_item_notice_type, ContextCompat.getColor(mContext,R.color.fontRed));
                helper.setText(R.id.tv_item_notice_type, "未读");
            } else {
                helper.setBackgroundRes(R.id.tv_item_notice_type,R.drawable.tv_notice_gary);
                helper.setTextColor(R.id.tv_item_notice_type, ContextCompat.getColor(mContext,R.color.fontGrey));
                helper.setText(R.id.tv_item_notice_type, "已读");
            }
        } else {
            helper.setText(R.id.tv_item_student_title,item.getTitle());
            helper.setText(R.id.tv_item_student_content,item.getDescription());
            helper.setText(R.id.tv_item_student_time,item.getCreated_at());
        }
    }
}
