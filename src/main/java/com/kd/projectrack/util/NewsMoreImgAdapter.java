/*
 * Binds a list of image URL strings to ry_news_img cells, loading each one into iv_item_img with
 * rounded corners. NewsAdapter and PolicyMoreAdapter use it for their three-column thumbnail
 * grids.
 */
package com.kd.projectrack.util;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.LargeApplication;
import com.kd.current.util.DpUtils;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;

import java.util.List;

public class NewsMoreImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    ImageView ivItemImg;

    public NewsMoreImgAdapter(@Nullable List<String> data) {
        super(R.layout.ry_news_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ivItemImg = helper.getView(R.id.iv_item_img);
        // The radius is 10 dp converted through DpUtils.dip2px and truncated to int; loading uses
        // the application context, not the row's.
        Helper.getHelp().roundImageGlide(LargeApplication.getLargeApplication(), item, (int) DpUtils.dip2px(LargeApplication.getLargeApplication(), 10), ivItemImg);
    }
}
