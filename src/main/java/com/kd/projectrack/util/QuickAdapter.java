/*
 * Fills ry_news_list rows with each HomeBean's title, subtitle and thumb image, loaded through
 * Helper with the application context. Unlike NewsAdapter, it sets neither the counts row nor the
 * thumbnail grid, so those views stay as the layout defines them.
 */
package com.kd.projectrack.util;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.LargeApplication;
import com.kd.current.bean.HomeBean;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;

import java.util.List;

public class QuickAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {
    ImageView ivItemNewsImg;

    public QuickAdapter(@Nullable List<HomeBean> data) {
        super(R.layout.ry_news_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        helper.setText(R.id.tv_item_news_title, item.getTitle());
        helper.setText(R.id.tv_item_news_content, item.getSubtitle());
        // Overwritten on each bind; the field holds only the last row's image view.
        ivItemNewsImg = helper.getView(R.id.iv_item_news_img);
        Helper.getHelp().imageGlide(LargeApplication.getLargeApplication(), item.getThumb(), ivItemNewsImg);
    }
}
