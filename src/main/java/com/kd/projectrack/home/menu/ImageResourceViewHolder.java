/*
 * Renders banner pages: getLayoutId gives the page layout, and onBind loads the page's string into
 * that layout's banner_image view.
 */
package com.kd.projectrack.home.menu;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.kd.current.LargeApplication;
import com.kd.projectrack.R;
import com.zhpan.bannerview.holder.ViewHolder;

public class ImageResourceViewHolder implements ViewHolder<String> {
    @Override
    public void onBind(View view, String data, int position, int size) {
        // 数据绑定
        ImageView imageView = view.findViewById(R.id.banner_image);
        // Glide is tied to the application context here, so the load is not bound to an activity's
        // lifecycle.
        Glide.with(LargeApplication.getLargeApplication()).load(data).into(imageView);
    }

    //这个是自定义布局
    @Override
    public int getLayoutId() {
        return R.layout.tool_home_img;
    }
}
