/*
 * Renders HomeBean items into ry_news_list rows in one of two modes, chosen by the constructor's
 * type. Type 0 shows a news row with title, summary, look and collection counts, plus either a
 * three-column thumbnail grid or one rounded image. Any other type shows only a name and an icon.
 * Each grid gets a fresh NewsMoreImgAdapter whose item clicks are routed back to this class's
 * onItemClick. The view fields are overwritten on every convert call and hold only the last bound
 * row.
 */
package com.kd.projectrack.util;

import android.content.Context;
import android.support.annotation.Nullable;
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

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<HomeBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    LinearLayout lyNewLook;
    ImageView ivItemNewsImg;
    MyRecyclerView ryItemImg;
    /**
     * 0 selects the news layout; any other value selects the name-and-icon layout.
     */
    int type;
    /**
     * Used only to build the grid's layout manager; images load through the application context
     * instead.
     */
    Context context;
    NewsMoreImgAdapter imgAdapter;

    public NewsAdapter(@Nullable List<HomeBean> data, int type, Context context) {
        super(R.layout.ry_news_list, data);
        this.type = type;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        lyNewLook = helper.getView(R.id.ly_new_look);
        ivItemNewsImg = helper.getView(R.id.iv_item_news_img);
        if (type == 0) {
            helper.setText(R.id.tv_item_news_title, item.getTitle());
            ryItemImg = helper.getView(R.id.ry_item_img);
            helper.setText(R.id.tv_item_news_content, item.getSummary());
            lyNewLook.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_item_see, item.getLook_count() + "");
            helper.setText(R.id.tv_item_collect, item.getCollection_count() + "");
            // Both image areas are hidden first, so a recycled row never keeps the previous item's
            // image; at most one is shown again below.
            ivItemNewsImg.setVisibility(View.GONE);
            ryItemImg.setVisibility(View.GONE);
            if (item.getMulti_thumb() != null) {
                // Example: 3 thumbnails give one row of a 3-column grid; 1 thumbnail gives a
                // single rounded image; an empty or null list gives no image.
                if (item.getMulti_thumb().size() > 1) {
                    ryItemImg.setVisibility(View.VISIBLE);
                    // A new adapter is built on each bind; the field keeps only the latest one.
                    imgAdapter = new NewsMoreImgAdapter(item.getMulti_thumb());
                    ryItemImg.setLayoutManager(new GridLayoutManager(context, 3));
                    ryItemImg.setAdapter(imgAdapter);
                    imgAdapter.setOnItemClickListener(this);
                } else if (!item.getMulti_thumb().isEmpty()) {
                    ivItemNewsImg.setVisibility(View.VISIBLE);
                    // Corner radius is 10 dp passed through DpUtils.dip2px and truncated to int.
                    Helper.getHelp().roundImageGlide(LargeApplication.getLargeApplication(), item.getMulti_thumb().get(0), (int) DpUtils.dip2px(LargeApplication.getLargeApplication(), 10), ivItemNewsImg);
                }
            }
        } else {
            ivItemNewsImg.setVisibility(View.VISIBLE);
            lyNewLook.setVisibility(View.GONE);
            helper.setText(R.id.tv_item_news_title, item.getName());
            Helper.getHelp().imageGlide(LargeApplication.getLargeApplication(), item.getIcon(), ivItemNewsImg);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
