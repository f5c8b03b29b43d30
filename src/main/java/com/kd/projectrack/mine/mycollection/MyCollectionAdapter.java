/*
 * Fills one collection row per MineBean, choosing which fields to show from the category string
 * given at construction. For article, specialty and goods, state 1 reads text and images from the
 * nested collection object and any other state reads the bean's own fields. Course and exercises
 * always read the nested object. Course and goods rows also load a thumbnail through Helper, and a
 * type matching no case leaves the row untouched.
 */
package com.kd.projectrack.mine.mycollection;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.LargeApplication;
import com.kd.current.bean.MineBean;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;

import java.util.List;

/**
 * 收藏列表适配器，按类型显示条目
 */

public class MyCollectionAdapter   extends BaseQuickAdapter<MineBean , BaseViewHolder> {

    /**
     * Reassigned from the current row on every course or goods bind; it holds no state between
     * rows.
     */
    ImageView ivItemImg;
    String mType;
    /**
     * 1 selects the nested collection fields; ArticleFragment always passes 1.
     */
    int state;
    public MyCollectionAdapter( String type ,int state,  int layoutResId, @Nullable List<MineBean> data) {

        super(layoutResId, data);
       this.mType = type;
        this.state = state;

    }

    @Override
    protected void convert(BaseViewHolder helper,   MineBean item) {

        // Matching is by exact string, so a type outside these five cases draws nothing.
        switch (mType) {
            case "article"://文章
                if(state == 1){
                    helper.setText(R.id.tv_article_name, item.getCollection().getTitle());
                }else {
                    helper.setText(R.id.tv_article_name, item.getName());
                }

                break;
            case "specialty"://专业
                if(state == 1){
                    helper.setText(R.id.tv_article_name, item.getCollection().getName());
                }else {
                    helper.setText(R.id.tv_article_name, item.getName());
                }

                break;
            case "course"://课程
                ivItemImg = helper.getView(R.id.iv_item_img);
                helper.setText(R.id.tv_article_name,  item.getCollection().getName());
                helper.setText(R.id.tv_article_content,  item.getCollection().getTime_length());
                // The course thumbnail comes from the related specialty and is loaded only when
                // one is present.
                if(item.getSpecialty()!=null)
                Helper.getHelp().imageGlide(LargeApplication.getLargeApplication(), item.getSpecialty().getThumb(), ivItemImg);

                break;
            case "exercises"://题目
                // Exercises show the question text whatever the state.
                helper.setText(R.id.tv_article_name, item.getCollection().getQuestion());

                break;

            case "goods"://商城
                ivItemImg = helper.getView(R.id.iv_item_img);
                if(state == 1){
                    helper.setText(R.id.tv_article_name,  item.getCollection().getName());
                    Helper.getHelp().imageGlide(LargeApplication.getLargeApplication(), item.getCollection().getThumb(), ivItemImg);
                    helper.setText(R.id.tv_article_content,  item.getCollection().getShort_desc());
                }else {
                    helper.setText(R.id.tv_article_name,  item.getName());
                    // The price is prefixed with the yen sign, e.g. a price of 12 shows as ¥12.
                    helper.setText(R.id.tv_article_content,  "\u00a5"+item.getPrice() );
                    Helper.getHelp().imageGlide(LargeApplication.getLargeApplication(), item.getThumb(), ivItemImg);
                }


                break;


        }

    }


}
