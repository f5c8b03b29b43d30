/*
 * Binds each MenuBean to one ry_mine_head row: the image resource from getIsBg goes into iv_logo
 * and the name into tv_content.
 */
package com.kd.projectrack.mine;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.MenuBean;
import com.kd.projectrack.R;

import java.util.List;

public class MineHeadAdapter extends BaseQuickAdapter<MenuBean, BaseViewHolder> {

    /**
     * Keeps the same list reference that was handed to the base adapter.
     */
    List<MenuBean> data;

    public MineHeadAdapter( @Nullable List<MenuBean> data) {
        super(R.layout.ry_mine_head, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        helper.setImageResource(R.id.iv_logo, item.getIsBg()).setText(R.id.tv_content, item.getName());
    }
}
