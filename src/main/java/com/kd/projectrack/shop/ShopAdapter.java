/*
 * Fills each ry_shop row from a ShopBean: name, a thumbnail loaded through Helper's Glide call,
 * the market price with a yen sign and strikethrough, and the current price.
 */
package com.kd.projectrack.shop;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.ShopBean;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {


    /**
     * The context is passed to the image loader for every row and is kept for the adapter's
     * lifetime.
     */
    Context context;

    public ShopAdapter(@Nullable List<ShopBean> data, Context context) {
        super(R.layout.ry_shop, data);
        this.context = context;
    }

    ImageView ivShopImg;
    TextView tvShopPast;

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        ivShopImg = helper.getView(R.id.iv_shop_img);
        tvShopPast = helper.getView(R.id.tv_shop_past);
        helper.setText(R.id.tv_shop_name, item.getName());
        Helper.getHelp().imageGlide(context, item.getThumb(), ivShopImg);
        tvShopPast.setText("¥" + item.getMarket_price());
        // ORs in the strikethrough flag so other paint flags stay set; because the flag is only
        // ever added, recycled rows keep it too.
        tvShopPast.getPaint().setFlags(tvShopPast.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The price is set as returned, with no currency sign, unlike the market price above.
        helper.setText(R.id.tv_shop_money, item.getPrice());

    }
}
