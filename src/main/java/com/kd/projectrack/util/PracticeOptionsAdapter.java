/*
 * Renders one question's options, each labelled with its key and a list mark, showing either the
 * option's image or its text. The ExercisesBean passed in is shared with PracticeAdapter, so the
 * selection mark reflects its mAnswerSet at bind time. A change appears only after the owning row
 * is refreshed.
 */
package com.kd.projectrack.util;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.MineBean;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;

import java.util.List;

public class PracticeOptionsAdapter extends BaseQuickAdapter<MineBean.ExercisesBean.OptionsBean, BaseViewHolder> {

    /**
     * The owning question; read only for its set of chosen keys.
     */
    private MineBean.ExercisesBean mExercisesBean;

    public PracticeOptionsAdapter(MineBean.ExercisesBean mExercisesBean, @Nullable List<MineBean.ExercisesBean.OptionsBean> data) {
        super(R.layout.item_practice_options_layout, data);
        this.mExercisesBean = mExercisesBean;
    }


    @Override
    protected void convert(BaseViewHolder helper, MineBean.ExercisesBean.OptionsBean item) {
        helper.setText(R.id.tv_item_option, item.getKey() + "、");
        // The image wins over the text; setGone leaves exactly one of the two views visible.
        if (!TextUtils.isEmpty(item.getImage())) {
            ImageView imageView = helper.getView(R.id.mIvImage);
            Helper.getHelp().imageGlide(mContext, item.getImage(), imageView);
            helper.setGone(R.id.mIvImage, true);
            helper.setGone(R.id.tv_item_title, false);
        } else {
            helper.setText(R.id.tv_item_title, item.getValue());
            helper.setGone(R.id.mIvImage, false);
            helper.setGone(R.id.tv_item_title, true);
        }
        ImageView ivItemSelect = helper.getView(R.id.iv_item_select);
        // Options whose key is in the chosen set get the selected drawable, and every other option
        // is reset to the plain one, so a recycled view never keeps a stale mark.
        if (mExercisesBean.mAnswerSet.contains(item.getKey())){
            ivItemSelect.setImageResource(R.drawable.home_img_write_select_up);
        }else {
            ivItemSelect.setImageResource(R.drawable.home_img_write_select);
        }
    }
}
