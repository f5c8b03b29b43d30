/*
 * Adapter for the feed list: each row shows a title, view count, collection count and a rounded
 * thumbnail. The thumbnail is the first entry of the item's image list, loaded through Helper.
 */
package com.kd.projectrack.util;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.LargeApplication;
import com.kd.current.bean.HomeBean;
import com.kd.current.util.DpUtils;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;

import java.util.List;

public class TrendsAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {
    ImageView ivItemImg;

    public TrendsAdapter(@Nullable List<HomeBean> data) {
        super(R.layout.ry_home_trends, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        helper.setText(R.id.tv_item_name, item.getTitle());
        helper.setText(R.id.tv_item_see, item.getLook_count() + "");
        helper.setText(R.id.tv_item_collect, item.getCollection_count() + "");
        ivItemImg = helper.getView(R.id.iv_item_img);
        // Stays empty when the item has no thumbnails, and that empty string is what gets passed
        // to Helper.
        String thumb = "";

        // A null list and an empty list are treated alike. Only the first image is used.
        if (item.getMulti_thumb() != null && item.getMulti_thumb().size() > 0) {
            thumb = item.getMulti_thumb().get(0);
        }

        // Uses the application context and a 10dp corner radius, converted to pixels for this
        // screen.
        Helper.getHelp().roundImageGlide(LargeApplication.getLargeApplication(), thumb, (int) DpUtils.dip2px(LargeApplication.getLargeApplication(), 10), ivItemImg);
    }
}
