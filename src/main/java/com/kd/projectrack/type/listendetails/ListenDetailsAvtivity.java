/*
 * Shows one subject's free trial. initView reads the subject id, specialty id and corpsSystemId
 * from the launching intent, builds two HandoutFragment pages from URLs also passed in, and
 * requests the audition data. Each request first sets the inherited diffe, Url and hashMap and
 * then calls mainPresenter, and type() derives GET or POST from diffe. The callbacks fill the
 * header and start playback, toggle the collected state, or hand the student check result to
 * TypeDetailsActivity.enrol. upFull tracks the player's full-screen mode, so back leaves full
 * screen before it closes the screen.
 */
package com.kd.projectrack.type.listendetails;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.ListenDetailsBean;
import com.kd.current.bean.WriteBean;
import com.kd.current.custom.PagerSelectAdapter;
import com.kd.current.view.ListenDetailsVIew;
import com.kd.current.view.WriteView;
import com.kd.projectrack.R;
import com.kd.projectrack.study.fragment.HandoutFragment;
import com.kd.projectrack.type.typedetails.TypeDetailsActivity;
import com.kd.projectrack.util.Constants;
import com.kd.projectrack.util.Help;
import com.kd.projectrack.video.VideoActivity;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 免费试听: the subject's audition plays in the header, the pages of the specialty below;
 * diffe picks the request: 0 audition, 2 student check (both GET), 1 collect or uncollect (POST).
 */
public class ListenDetailsAvtivity extends VideoActivity implements ListenDetailsVIew, WriteView {

    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.collapsingtoolbarlayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    /**
     * Ids taken from the launching intent's extras and used to build the audition, collect and
     * student-check requests.
     */
    private String subject_id;
    private String specialty_id;
    private String corpsSystemId;
    /**
     * Collected state as last set by setCollect; it picks the collect or cancel URL on the next
     * tap.
     */
    private boolean upCollect;
    /**
     * True while the player is in full screen; back() reads it.
     */
    private boolean upFull;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_listen_details;
    }

    @Override
    protected void initView() {
        init("免费试听");
        // toolPlayer is an inherited field; this activity registers itself for the player's view
        // and play-time callbacks.
        toolPlayer = findViewById(R.id.tool_player);
        toolPlayer.setPlayerViewCallback(this);
        toolPlayer.setPlayTime(this);

        // Extras must be present here. The launcher has to pass subject_id and specialty_id, and
        // may omit corpsSystemId, which then becomes an empty string.
        Bundle extras = getIntent().getExtras();
        subject_id = extras.getString("subject_id");
        specialty_id = extras.getString("specialty_id");
        corpsSystemId = extras.getString("corpsSystemId", "");

        // The two pages follow the order of Constants.typedetailsDataTitle.
        List<Fragment> fragments = new ArrayList<>();
        HandoutFragment describeFragment = new HandoutFragment();
        describeFragment.setInfo(extras.getString("mDescribeUrl"));
        fragments.add(describeFragment);
        HandoutFragment studyProcessFragment = new HandoutFragment();
        studyProcessFragment.setInfo(extras.getString("mStudyProcessUrl"));
        fragments.add(studyProcessFragment);
        mPager.setAdapter(new PagerSelectAdapter(getSupportFragmentManager(), fragments, Constants.typedetailsDataTitle));
        // With the limit equal to the title count, both pages stay created while the user switches
        // tabs.
        mPager.setOffscreenPageLimit(Constants.typedetailsDataTitle.length);
        mTabLayout.setViewPager(mPager, Constants.typedetailsDataTitle);

        loadShow(getString(R.string.load_all_app));
        // diffe 0 marks the audition request, sent as GET. Unlike the later requests, hashMap is
        // not cleared first, and it carries the two ids as parameters.
        diffe = 0;
        Url = "https://api.enrollment-service.example/api/recruit_student/specialty/audition";
        hashMap.put("subject_id", subject_id);
        hashMap.put("specialty_id", specialty_id);
        mainPresenter.specialtyaudition(this);
    }

    @Override
    public String type() {
        return diffe == 1 ? getString(R.string.typePost) : getString(R.string.typeGet);
    }

    @Override
    public void onSpecialtyAuditionSuccess(DataSource<ListenDetailsBean> dataSource) {
        loaDismiss();
        ListenDetailsBean data = dataSource.getData();
        mTvName.setText(data.getSpecialty_name() + "·" + data.getName());
        mTvTime.setText(data.getTime() + "  " + data.getCollection_count() + "人收藏");
        mTvMoney.setText("¥ " + data.getMoney());
        // A null collection means not collected.
        setCollect(data.getCollection() != null);

        // A blank appid counts as 0. For example, appid "" gives 0, so the no-trial toast is shown
        // instead of playback, just as when file_id is blank.
        int appid = StringUtils.isSpace(data.getAppid()) ? 0 : Integer.parseInt(data.getAppid());
        if (appid == 0 || StringUtils.isSpace(data.getFile_id())) {
            ToastUtils.showShort("暂无试听视频");
        } else {
            playVideoModel(appid, data.getFile_id(), data.getName());
        }
    }

    @OnClick({R.id.tv_listening, R.id.ll_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_listening:
                //报名: the student check decides whether the identity choice is offered
                if (!Help.getHelp().upLogin(this)) return;
                loadShow(getString(R.string.load_all_app));
                // diffe 2 keeps the request a GET. hashMap is cleared so the audition parameters
                // are not sent with the check, which carries the specialty id in its URL instead.
                diffe = 2;
                hashMap.clear();
                Url = "https://api.enrollment-service.example/api/recruit_student/personal_information/student_check/" + specialty_id;
                mainPresenter.onstudentcheck(this);
                break;
            case R.id.ll_collect:
                //收藏专业、取消收藏
                if (!Help.getHelp().upLogin(this)) return;
                diffe = 1;
                hashMap.clear();
                // upCollect chooses the endpoint: if the specialty is already collected, this tap
                // cancels; otherwise it collects.
                if (upCollect) {
                    loadShow("取消中...");
                    Url = "https://api.enrollment-service.example/api/recruit_student/specialty/cancel_collection/" + specialty_id;
                } else {
                    loadShow("收藏中...");
                    Url = "https://api.enrollment-service.example/api/recruit_student/specialty/collection/" + specialty_id;
                }
                mainPresenter.writeRequest(this);
                break;
        }
    }

    /**
     * 收藏、取消收藏成功
     */
    @Override
    public void onWriteSuccess(DataSource<WriteBean> dataSource) {
        loaDismiss();
        // upCollect still holds the state from before the request, so the message names the action
        // just done; the flip comes after. For example, true shows the cancel message and then
        // becomes false.
        ToastUtils.showShort(upCollect ? "取消收藏成功" : "收藏成功");
        setCollect(!upCollect);
    }

    @Override
    public void onWriteListSuccess(DataSource<List<WriteBean>> dataSource) {
    }

    /**
     * The only method here that updates upCollect, and it changes the icon and label with it so
     * the three stay in step.
     */
    private void setCollect(boolean collect) {
        upCollect = collect;
        mIvCollect.setImageResource(collect ? R.drawable.ic_type_not_collect_up : R.drawable.ic_shop_collect);
        mTvCollect.setText(collect ? "已收藏" : "收藏");
    }

    @Override
    public void onStudentCheckSuccess(DataSource<ListenDetailsBean> dataSource) {
        loaDismiss();
        // Null data counts as not a student, which sends the user straight to the non-school
        // price.
        TypeDetailsActivity.enrol(this, dataSource.getData() != null && dataSource.getData().isIs_student(), corpsSystemId, specialty_id);
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
    }

    @Override
    public void onStartFullScreenPlay() {
        // The tabs, pages and bottom bar are hidden so the player can fill the screen;
        // onStopFullScreenPlay restores exactly these three views.
        upFull = true;
        mTabLayout.setVisibility(View.GONE);
        mPager.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
    }

    @Override
    public void onStopFullScreenPlay() {
        upFull = false;
        mTabLayout.setVisibility(View.VISIBLE);
        mPager.setVisibility(View.VISIBLE);
        mLlBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPage() {
        back();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the back key's ACTION_DOWN, so back() runs once per press and the default
        // handling never finishes the activity while it is in full screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * In full screen, back only leaves full screen.
     */
    private void back() {
        if (upFull) {
            toolPlayer.backFull();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (toolPlayer.getPlayState() == SuperPlayerView.PLAYSTATE_PLAYING) {
            toolPlayer.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        toolPlayer.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release is followed by resetPlayer; the null check covers a toolPlayer that was never
        // assigned.
        if (toolPlayer != null) {
            toolPlayer.release();
            toolPlayer.resetPlayer();
        }
    }
}
