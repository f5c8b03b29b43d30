/*
 * Renders each question-bank type as a card from the ry_questiontypes layout. The type picks the
 * title and the button text, and every card shows the total count and the info text. Types other
 * than 2 also show the practiced count and the correct rate. Only the tv_item_into button reports
 * child clicks, which the hosting activity handles.
 */
package com.kd.projectrack.mine.questiontypes;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.MineBean;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;

import java.util.List;

public class QuestionTypesAdapter extends BaseQuickAdapter<MineBean, BaseViewHolder> {
    /**
     * These fields are overwritten on every convert call, so they only hold the views of the row
     * bound last.
     */
    TextView tvItemTitle, tvItemInto, tvItemSumQuestion;
    LinearLayout lyItemPractice, lyItemCorrect;
    List<MineBean> data;

    public QuestionTypesAdapter(@Nullable List<MineBean> data) {
        super(R.layout.ry_questiontypes, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBean item) {
        tvItemTitle = helper.getView(R.id.tv_item_title);
        tvItemInto = helper.getView(R.id.tv_item_into);
        tvItemSumQuestion = helper.getView(R.id.tv_item_sum_question);
        lyItemPractice = helper.getView(R.id.ly_item_practice);
        lyItemCorrect = helper.getView(R.id.ly_item_correct);
        switch (item.getType()) {
            case 0:
                tvItemTitle.setText("必会题库");
                tvItemInto.setText("进入练习");
                break;
            case 1:
                tvItemTitle.setText("九阳正经（必考题）");
                tvItemInto.setText("进入练习");
                break;
            case 2:
                tvItemTitle.setText("错题库");
                tvItemInto.setText("进入错题");
                break;
            default:
                break;

        }

        tvItemSumQuestion.setText("共 " + item.getTotal() + " 题");
        helper.setText(R.id.tv_item_content, item.getInfo());

        // Type 2, the wrong-answer bank, hides the practice and correct-rate rows.
        if (item.getType() != 2) {
            lyItemPractice.setVisibility(View.VISIBLE);
            lyItemCorrect.setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_item_practice_question, item.getPractice() + " 题");
            // With zero practiced questions the rate is fixed at 0%, which avoids dividing by
            // zero.
            if (item.getPractice() == 0) {
                helper.setText(R.id.tv_item_correct_question, "0%");
            } else {
                // For example, 7 correct out of 20 practiced gives 7.0 / 20 * 100 = 35.0, which
                // saveDouble formats before "%" is appended.
                helper.setText(R.id.tv_item_correct_question, Helper.getHelp().saveDouble((double) item.getPractice_success() / item.getPractice() * 100) + "%");
            }
        } else {
            lyItemPractice.setVisibility(View.GONE);
            lyItemCorrect.setVisibility(View.GONE);

        }

        // Registers the enter button so that tapping it reaches the activity's onItemChildClick
        // with this row's position.
        helper.addOnClickListener(R.id.tv_item_into);
    }
}
