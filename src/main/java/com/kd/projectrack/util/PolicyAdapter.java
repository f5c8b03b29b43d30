/*
 * Binds HomeBean items into a layout chosen by the caller, showing title, look count, collection
 * count and the first thumbnail with rounded corners. The layout passed in must contain
 * tv_item_name, tv_item_see, tv_item_collect and iv_item_img.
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

public class PolicyAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {
    ImageView ivItemImg;
    int code;

    public PolicyAdapter(@Nullable List<HomeBean> data, int layoutResId, int code) {
        super(layoutResId, data);
        this.code = code;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        helper.setText(R.id.tv_item_name, item.getTitle());
        helper.setText(R.id.tv_item_see, item.getLook_count() + "");
        helper.setText(R.id.tv_item_collect, item.getCollection_count() + "");
        ivItemImg = helper.getView(R.id.iv_item_img);
        // Defaults to an empty string when the thumbnail list is null or empty, so the load below
        // always runs with a non-null URL; only the first of several thumbnails is used.
        String url="";
        if (item.getMulti_thumb() != null && item.getMulti_thumb().size() > 0){
            url=item.getMulti_thumb().get(0);
        }
        // Radius is 10 dp converted to pixels and truncated to int.
        Helper.getHelp().roundImageGlide(LargeApplication.getLargeApplication(), url,(int) DpUtils.dip2px(LargeApplication.getLargeApplication(), 10),ivItemImg);
    }

}
