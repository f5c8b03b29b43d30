/*
 * Shows the simulated-exam intro for one subject and hands off to the answering screen. initView
 * titles the page, fills the user's avatar and name from shared preferences, and requests the exam
 * summary by the id extra. onMineSuccess fills the labels and stores the time limit in the time
 * field. Pressing start closes this screen and passes that time, the shown title and both extras
 * to WriteActivity, so the summary should arrive before start is pressed or time stays 0.
 */
package com.kd.projectrack.mine.simulationtest;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.util.Helper;
import com.kd.current.util.SharedUtil;
import com.kd.current.util.StaticClass;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.mine.example.WriteActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 模拟测试
 */

public class SimulationTestActivity extends AppActivity implements MineView {
    @BindView(R.id.iv_home_head)
    CircleImageView ivHomeHead;
    @BindView(R.id.tv_test_name)
    TextView tvTestName;
    @BindView(R.id.tv_test_time)
    TextView tvTestTime;
    @BindView(R.id.tv_test_title)
    TextView tvTestTitle;
    @BindView(R.id.tv_test_time_sum)
    TextView tvTestTimeSum;
    @BindView(R.id.tv_test_score)
    TextView tvTestScore;
    @BindView(R.id.tv_test_rule)
    TextView tvTestRule;
    @BindView(R.id.bt_test_start)
    Button btTestStart;
    @BindView(R.id.tv_count_score)
    TextView mTvCountScore;
    /**
     * Exam time limit in milliseconds, 0 until onMineSuccess runs.
     */
    long time;

    @Override
    protected void initView() {
        // The launching intent must carry extras with titleBig and id; if getExtras() returns
        // null, this line throws.
        init(getIntent().getExtras().getString("titleBig"));
        SharedUtil.userInfo(this);
        Helper.getHelp().headGlide(this, SharedUtil.getString("userHead", null), ivHomeHead);
        tvTestName.setText(SharedUtil.getString("userName", null));
        // The loading indicator opened here is closed by loaDismiss in onMineSuccess.
        loadShow(getString(R.string.load_all_app));
        Url = "https://api.school.example/api/user/simulate_exam/index/" + getIntent().getExtras().getString("id");
        mainPresenter.mineRequest(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_simulationtest;
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void onMineSuccess(DataSource<MineBean> mineBeanDataSource) {
        loaDismiss();
        // exam duration is given in minutes, kept in milliseconds
        time = mineBeanDataSource.getData().getSubject().getSimulate_exam_time() * 60 * 1000;
        // The best score arrives as a string and is parsed to double, so "80" shows as "80.0 分"; a
        // non-numeric string throws NumberFormatException.
        tvTestTime.setText(Double.parseDouble(mineBeanDataSource.getData().getMy_max_score()) + " 分");
        tvTestTitle.setText(mineBeanDataSource.getData().getSubject().getName());
        tvTestTimeSum.setText(mineBeanDataSource.getData().getSubject().getSimulate_exam_time() + "分钟");
        tvTestScore.setText(mineBeanDataSource.getData().getSubject().getPass() + "分");
        tvTestRule.setText(mineBeanDataSource.getData().getSubject().getSimulate_exam_question_rules());
        mTvCountScore.setText(mineBeanDataSource.getData().getSubject().getCount_score() + " 分");
    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> mineBeanListDataSource) {

    }

    @OnClick({R.id.tv_test_rule, R.id.bt_test_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_test_start:
                // finish() only marks this activity to close, so the bundle below can still read
                // its intent; going back from WriteActivity will not return here.
                finish();
                Bundle bundle = new Bundle();
                bundle.putString("title", tvTestTitle.getText().toString());
                bundle.putInt("type", StaticClass.EVENT_BUS_GET_WRITE_TEST);
                bundle.putLong("time", time);
                bundle.putString("id", getIntent().getExtras().getString("id"));
                bundle.putString("titleBig", getIntent().getExtras().getString("titleBig"));
                Helper.getHelp().Jump(this, WriteActivity.class, bundle);
                break;
        }
    }
}
