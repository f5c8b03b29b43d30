/*
 * Shows the content menu: each MenuBean becomes a ry_mine_content row with an icon taken from the
 * resource id returned by getIsBg, and its name. The data field holds the same list reference that
 * was passed to the parent.
 */
package com.kd.projectrack.mine;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.MenuBean;
import com.kd.projectrack.R;

import java.util.List;

public class MineContentAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {
    List<MenuBean> data;
    public MineContentAdapter(@Nullable List<MenuBean> data) {
        super(R.layout.ry_mine_content, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuBean bean) {
        holder.setImageResource(R.id.iv_logo,bean.getIsBg())
                .setText(R.id.tv_content,bean.getName());

    }
}
