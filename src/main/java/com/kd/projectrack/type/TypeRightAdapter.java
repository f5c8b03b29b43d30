/*
 * Renders the right-hand grid: section headers show a group title, and items show a specialty name
 * with a click hook on tv_content.
 */
package com.kd.projectrack.type;

import android.content.Context;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.projectrack.R;

import java.util.List;

public class TypeRightAdapter extends BaseSectionQuickAdapter<RightHeaderBean, BaseViewHolder> {

    public TypeRightAdapter(int layoutResId, int sectionHeadResId, List<RightHeaderBean> data, Context context) {
        super(layoutResId, sectionHeadResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, RightHeaderBean item) {
        // Names of up to five characters stay on one line; longer ones break after the fourth, so
        // "ABCDEFG" becomes "ABCD" over "EFG".
        if (item.t.getName().length() <= 5) {
            holder.setText(R.id.tv_content, item.t.getName());
        } else {
            String s = item.t.getName().substring(0, 4) + "\n" + item.t.getName().substring(4, item.t.getName().length());
            holder.setText(R.id.tv_content, s);
        }
        // The fragment's child-click listener reacts only to this view id.
        holder.addOnClickListener(R.id.tv_content);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RightHeaderBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
