/*
 * Shows a list of practice questions. Each row has its number, question text or image, a type
 * icon, an inner option list, and hidden answer and parsing sections. Answer state lives on each
 * ExercisesBean: mAnswerSet holds the chosen option keys and isSelect marks the question as
 * submitted. PracticeOptionsAdapter shares that state and reads the set to mark chosen options.
 * Option taps and the submit button change the state and call notifyItemChanged, which reruns
 * convert and rebuilds the row. Type 1 questions collect several keys and need submit; other types
 * are judged on the first tap.
 */
package com.kd.projectrack.util;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.MineBean;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;

import java.util.List;

public class PracticeAdapter extends BaseQuickAdapter<MineBean.ExercisesBean, BaseViewHolder> {
    /**
     * Replaced on every bind; holds only the last row's options adapter.
     */
    private PracticeOptionsAdapter mAdapter;

    public PracticeAdapter(@Nullable List<MineBean.ExercisesBean> data) {
        super(R.layout.item_practice_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBean.ExercisesBean item) {
        showAnswerTitle(helper, item);
        showAnswerContent(helper, item);
    }

    private void showAnswerTitle(final BaseViewHolder helper, final MineBean.ExercisesBean item) {
        // The image takes precedence over the question text; setGone(id, true) shows a view and
        // false hides it, so exactly one of the two is visible.
        if (!TextUtils.isEmpty(item.getImage())) {
            ImageView imageView = helper.getView(R.id.mIvImage);
            Helper.getHelp().imageGlide(mContext, item.getImage(), imageView);
            helper.setGone(R.id.mIvImage, true);
            helper.setGone(R.id.tv_item_title, false);
        } else {
            helper.setText(R.id.tv_item_title, item.getQuestion());
            helper.setGone(R.id.mIvImage, false);
            helper.setGone(R.id.tv_item_title, true);
        }
        // getAdapterPosition is zero-based, so the first row reads 1.
        helper.setText(R.id.tv_item_num, helper.getAdapterPosition() + 1 + "");
        // Types 1 and 2 have their own icons; any other type value gets the third.
        if (item.getType() == 1) {
            helper.setImageResource(R.id.mIvType, R.drawable.write_img_more_select);
        } else if (item.getType() == 2) {
            helper.setImageResource(R.id.mIvType, R.drawable.write_img_judge_select);
        } else {
            helper.setImageResource(R.id.mIvType, R.drawable.write_img_one_select);
        }
        helper.setText(R.id.tv_write_accuracy, item.getAnswer());
        helper.setText(R.id.tv_item_parsing, item.getParsing());
        helper.getView(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit works once per question; after isSelect is set, further taps only show a
                // toast.
                if (!item.isSelect) {
                    if (item.mAnswerSet.size() > 0) {
                        // isSelect is set before grading, so the refreshed row reveals the correct
                        // answer and parsing whether the choice was right or wrong.
                        item.isSelect = true;
                        notifyItemChanged(helper.getAdapterPosition());
                    } else {
                        ToastUtils.showShort("请选择答案");
                        return;
                    }
                    // Grading treats getAnswer() as a string of keys: the chosen set must have as
                    // many keys as the answer has characters, and each key must occur in it.
                    // Answer "AC" with {A, C} is right; {A} fails on length; {A, B} fails on B.
                    if (item.getAnswer().length() == item.mAnswerSet.size()) {
                        boolean isRight = true;
                        for (String answer : item.mAnswerSet) {
                            if (!item.getAnswer().contains(answer)) {
                                isRight = false;
                                break;
                            }
                        }
                        if (isRight) {
                            ToastUtils.showShort("回答正确");
                        } else {
                            ToastUtils.showShort("回答错误");
                        }
                    } else {
                        ToastUtils.showShort("回答错误");
                    }
                } else {
                    ToastUtils.showShort("请勿重复答题");
                }
            }
        });

        // The answer and parsing sections stay hidden until the question is submitted.
        if (item.isSelect) {
            helper.setGone(R.id.mLayoutTrueAnswer, true);
            helper.setGone(R.id.mLayoutParsing, true);
        } else {
            helper.setGone(R.id.mLayoutTrueAnswer, false);
            helper.setGone(R.id.mLayoutParsing, false);
        }

        // Only type 1 shows the submit button; other types are judged directly in the option click
        // handler.
        if (item.getType() == 1) {
            helper.setGone(R.id.bt_submit, true);
        } else {
            helper.setGone(R.id.bt_submit, false);
        }
    }

    private void showAnswerContent(final BaseViewHolder helper, final MineBean.ExercisesBean item) {
        // A new layout manager and options adapter are made on each bind, because the row is
        // rebuilt after every state change.
        RecyclerView mOptionRecyclerView = helper.getView(R.id.mRecyclerViewOptions);
        mOptionRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PracticeOptionsAdapter(item, item.getOptions());
        mAdapter.bindToRecyclerView(mOptionRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!item.isSelect) {
                    // Type 1 adds each tapped key to the set and refreshes the row so the option
                    // shows as chosen; this handler only adds keys.
                    if (item.getType() == 1) {//多选
                        MineBean.ExercisesBean.OptionsBean optionsBean = (MineBean.ExercisesBean.OptionsBean) adapter.getItem(position);
                        if (optionsBean != null && !TextUtils.isEmpty(optionsBean.getKey())) {
                            item.mAnswerSet.add(optionsBean.getKey());
                            notifyItemChanged(helper.getAdapterPosition());
                        }
                    } else {
                        // Other types accept only the first tap: it records the key, marks the
                        // question submitted, and compares the key with the answer string for
                        // exact equality.
                        if (item.mAnswerSet.size() == 0) {
                            MineBean.ExercisesBean.OptionsBean optionsBean = (MineBean.ExercisesBean.OptionsBean) adapter.getItem(position);
                            if (optionsBean != null && !TextUtils.isEmpty(optionsBean.getKey())) {
                                item.mAnswerSet.add(optionsBean.getKey());
                                item.isSelect = true;
                                notifyItemChanged(helper.getAdapterPosition());
                                if (TextUtils.equals(item.getAnswer(), optionsBean.getKey())) {
                                    ToastUtils.showShort("回答正确");
                                } else {
                                    ToastUtils.showShort("回答错误");
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort("请勿重复答题");
                }
            }
        });
    }
}
