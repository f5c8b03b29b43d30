/*
 * Renders HomeBean items as news rows in ry_news_list, starting from an empty list. Each row shows
 * title, summary, look and collection counts, then picks an image area by thumbnail count. More
 * than one thumbnail gives a three-column grid through a new NewsMoreImgAdapter, exactly one gives
 * a single rounded image, and none or null gives no image. This matches NewsAdapter's type 0
 * branch, except that no click listener is set on the grid.
 */
package com.kd.projectrack.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.LargeApplication;
import com.kd.current.bean.HomeBean;
import com.kd.current.custom.MyRecyclerView;
import com.kd.current.util.DpUtils;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;

import java.util.ArrayList;

public class PolicyMoreAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> {
    LinearLayout lyNewLook;
    ImageView ivItemNewsImg;
    MyRecyclerView ryItemImg;
    private Context context;
    NewsMoreImgAdapter imgAdapter;

    public PolicyMoreAdapter(Context context) {
        // Starts with an empty list, so rows appear only after data is added through the base
        // adapter.
        super(R.layout.ry_news_list, new ArrayList<>());
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        lyNewLook = helper.getView(R.id.ly_new_look);
        ivItemNewsImg = helper.getView(R.id.iv_item_news_img);
        ryItemImg = helper.getView(R.id.ry_item_img);
        // Both image areas are hidden before deciding, so a recycled row shows at most the one
        // chosen for this item.
        ivItemNewsImg.setVisibility(View.GONE);
        ryItemImg.setVisibility(View.GONE);
        helper.setText(R.id.tv_item_news_title, item.getTitle());
        helper.setText(R.id.tv_item_news_content, item.getSummary());
        lyNewLook.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_item_see, item.getLook_count() + "");
        helper.setText(R.id.tv_item_collect, item.getCollection_count() + "");
        if (item.getMulti_thumb() != null) {
            // Example: two thumbnails give a 3-column grid with one row of two cells; one
            // thumbnail takes the single-image branch instead.
            if (item.getMulti_thumb().size() > 1) {
                ryItemImg.setVisibility(View.VISIBLE);
                imgAdapter = new NewsMoreImgAdapter(item.getMulti_thumb());
                // context is needed only here, for the grid's layout manager.
                ryItemImg.setLayoutManager(new GridLayoutManager(context, 3));
                ryItemImg.setAdapter(imgAdapter);
            } else if (!item.getMulti_thumb().isEmpty()) {
                ivItemNewsImg.setVisibility(View.VISIBLE);
                Helper.getHelp().roundImageGlide(LargeApplication.getLargeApplication(), item.getMulti_thumb().get(0), (int) DpUtils.dip2px(LargeApplication.getLargeApplication(), 10), ivItemNewsImg);
            }
        }
    }
}
