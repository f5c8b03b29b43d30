/*
 * Section list adapter whose header rows show a question-like block (image or title, index, type
 * icon) and whose item rows show one option each. An item row's key and value come from its
 * wrapped object t. mAnswerMap records which option keys are chosen for each answer id, and
 * convert reads it to pick the checked or unchecked icon. Callers record choices with addAnswer
 * and then refresh the list themselves; nothing in the class removes a choice.
 */
package com.kd.projectrack.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.ShopBean;
import com.kd.current.bean.ShopTitleBean;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SpecsBuyAdapter<T> extends BaseSectionQuickAdapter<ShopTitleBean, BaseViewHolder> {
    /**
     * Holds the icon view of whichever row was bound last; it is only read inside convert.
     */
    ImageView ivItemSelect;
    List<ShopBean.AttrsBean> arrayHome;

    /**
     * Maps an answer id to its set of chosen option keys. Being a set, adding the same key twice
     * changes nothing.
     */
    private Map<String, Set<String>> mAnswerMap = new HashMap<>();
    Context context;


    public SpecsBuyAdapter(int layoutResId, int sectionHeadResId, List arrayHome, Context context) {
        super(layoutResId, sectionHeadResId, arrayHome);
        this.arrayHome = arrayHome;
        this.context=context;
    }

    /**
     * Creates the set on the first answer for an id. Example: addAnswer("7","A") then
     * addAnswer("7","B") gives {"7"=[A,B]}, and adding "A" again leaves it as is. Rows do not
     * redraw until the list is notified.
     */
    public void addAnswer(String topicId, String value) {
        if (mAnswerMap.containsKey(topicId)) {
            mAnswerMap.get(topicId).add(value);
        } else {
            Set<String> valueSet = new HashSet<>();
            valueSet.add(value);
            mAnswerMap.put(topicId, valueSet);
        }

    }

    /**
     * Returns the live map, so edits made by a caller change what convert renders.
     */
    public Map<String, Set<String>> getAnswerMap() {
        return mAnswerMap;
    }


    @Override
    protected void convertHead(BaseViewHolder helper, ShopTitleBean item) {
        // When an image is present it replaces the title text, which is hidden.
        if (!TextUtils.isEmpty(item.getImage())) {
            ImageView imageView = helper.getView(R.id.mIvImage);
            Helper.getHelp().imageGlide(mContext, item.getImage(), imageView);
            helper.setGone(R.id.mIvImage, true);
            helper.setGone(R.id.tv_item_title, false);
        } else {
            helper.setText(R.id.tv_item_title, item.getTitle());
            helper.setGone(R.id.mIvImage, false);
            helper.setGone(R.id.tv_item_title, true);
        }
        // Concatenated into a String so that setText takes the text overload rather than the one
        // expecting a string resource id.
        helper.setText(R.id.tv_item_num, "" + item.getIndex());
        // Types 1 and 2 each get their own icon. Any other value, including 0, falls to the third.
        if (item.getType() == 1) {
            helper.setImageResource(R.id.mIvType, R.drawable.write_img_more_select);
        } else if (item.getType() == 2) {
            helper.setImageResource(R.id.mIvType, R.drawable.write_img_judge_select);
        } else {
            helper.setImageResource(R.id.mIvType, R.drawable.write_img_one_select);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTitleBean item) {
        // Example: key "A" is shown as "A、".
        helper.setText(R.id.tv_item_option, item.t.getKey() + "、");

        if (!TextUtils.isEmpty(item.getImage())) {
            ImageView imageView = helper.getView(R.id.mIvImage);
            Helper.getHelp().imageGlide(mContext, item.getImage(), imageView);
            helper.setGone(R.id.mIvImage, true);
            helper.setGone(R.id.tv_item_title, false);
        } else {
            helper.setText(R.id.tv_item_title, item.t.getValue());
            helper.setGone(R.id.mIvImage, false);
            helper.setGone(R.id.tv_item_title, true);
        }

        ivItemSelect = helper.getView(R.id.iv_item_select);
        // The checked icon needs both an entry for the answer id and this key inside its set;
        // either one missing gives the unchecked icon. Every branch sets the icon, so recycled
        // rows never keep the previous row's state.
        if (mAnswerMap.containsKey(item.t.getAnswerId())) {
            if (mAnswerMap.get(item.t.getAnswerId()).contains(item.t.getKey())) {
                ivItemSelect.setImageResource(R.drawable.home_img_write_select_up);
            } else {
                ivItemSelect.setImageResource(R.drawable.home_img_write_select);
            }
        } else {
            ivItemSelect.setImageResource(R.drawable.home_img_write_select);
        }
    }
}
