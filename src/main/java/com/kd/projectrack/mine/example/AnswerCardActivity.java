/*
 * Inflates activity_answer_card and does no setup of its own in initView, so the layout is shown
 * as it is.
 */
package com.kd.projectrack.mine.example;

import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

public class AnswerCardActivity extends AppActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_answer_card;
    }

    @Override
    protected void initView() {

    }


}
