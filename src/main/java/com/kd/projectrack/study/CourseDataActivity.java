/*
 * Shows one course's detail page: a cover, a title, handout and practice tabs, a collect toggle
 * and a video player that resumes from the recorded watch time and reports progress back. initView
 * requests the detail with diffe 1, and onMineSuccess with diffe 1 fills duration, appid, fileId,
 * look_time_length, the collect state and the two fragments. The shared fields diffe, Url and
 * hashMap are set before each presenter call, and type() maps diffe 1 to GET and the collect (2)
 * and time-report (3) requests to POST. onPlayEvent keeps the current position in time_length, and
 * sendLook posts it when playback ends or the page is left while the recorded time is still below
 * duration.
 */
package com.kd.projectrack.study;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.bean.WriteBean;
import com.kd.current.custom.PagerSelectAdapter;
import com.kd.current.util.Helper;
import com.kd.current.view.MineView;
import com.kd.current.view.WriteView;
import com.kd.projectrack.R;
import com.kd.projectrack.study.fragment.HandoutFragment;
import com.kd.projectrack.study.fragment.PracticeFragment;
import com.kd.projectrack.util.Constants;
import com.kd.projectrack.video.VideoActivity;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.List;

public class CourseDataActivity extends VideoActivity implements MineView, WriteView {


    @BindView(R.id.tv_course_data_title)
    TextView tvCourseDataTitle;
    @BindView(R.id.tv_course_data_content)
    TextView tvCourseDataContent;
    @BindView(R.id.tab_course)
    SlidingTabLayout tabCourse;
    @BindView(R.id.pager_course)
    ViewPager pagerCourse;
    @BindView(R.id.iv_course_collect)
    ImageView ivCourseCollect;
    @BindView(R.id.ly_course_collect)
    LinearLayout lyCourseCollect;
    @BindView(R.id.iv_course_data_cover)
    ImageView ivCourseDataCover;
    @BindView(R.id.iv_course_data_play)
    ImageView ivCourseDataPlay;
    @BindView(R.id.ly_course_data)
    CoordinatorLayout lyCourseData;

    List<Fragment> fragments;
    PagerSelectAdapter pagerAdapter;
    HandoutFragment handoutFragment;
    PracticeFragment practiceFragment;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_course_data;
    }

    @Override
    protected void initView() {
        // Keeps the screen on while this page is shown, so the device does not sleep during
        // playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        init(null, R.drawable.shop_data_img_back);
        ryBar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.transparency));
        mViewTitleLine.setVisibility(View.GONE);

        toolPlayer = findViewById(R.id.tool_player);
        toolPlayer.setPlayerViewCallback(this);
        toolPlayer.setPlayTime(this);

        // status is the string passed by CourseActivity; only "2" sets study status 1 on the
        // player, and any other value, null included, leaves the player as it is.
        status = getIntent().getStringExtra("status");
        if (TextUtils.equals(status, "2")) {
            toolPlayer.setStudyStatus(1);
        }

        tvCourseDataTitle.setText(getIntent().getExtras().getString("title"));
        tvCourseDataContent.setText(getIntent().getExtras().getString("titleContent"));

        // Starts empty; onMineSuccess adds the handout and practice fragments, in that order.
        fragments = new ArrayList<>();

        loadShow(getString(R.string.load_all_app));

        // diffe 1 makes type() return GET and makes onMineSuccess treat the reply as the course
        // detail.
        diffe = 1;
        Url = "https://api.coursehost.example/api/user/course/detail/" + getIntent().getExtras().getString("id");
        // specialty_id stays in hashMap after this request; the collect branch puts it again,
        // while the cancel branch and sendLook clear the map first.
        hashMap.put("specialty_id", getIntent().getExtras().getString("specialty_id"));
        mainPresenter.mineRequest(this);


    }

    /**
     * Filled from the detail reply: appid 0 or a blank fileId blocks playback, and duration (0
     * when the reply has no length) is compared with look_time_length and time_length.
     */
    int appid;
    String fileId;
    int duration;

    public void onMineSuccess(DataSource<MineBean> dataSource) {
        loaDismiss();

        // Only the detail reply (diffe 1) updates the page; the time report (diffe 3) also arrives
        // here and only dismisses the loader.
        if (diffe == 1) {
            look_time_length = dataSource.getData().getUser_courses().getLook_time_length();
            if (!TextUtils.isEmpty(dataSource.getData().getTime_length())) {
                // The length arrives as a string; parsing it as a double and truncating turns, for
                // example, "125.8" into 125.
                duration = (int) Double.parseDouble(dataSource.getData().getTime_length());
            }
            // Integer.parseInt throws on a null or non-numeric appid, so the reply must carry a
            // numeric one.
            appid = Integer.parseInt(dataSource.getData().getAppid());
            fileId = dataSource.getData().getFile_id();

            Helper.getHelp().imageGlide(this, dataSource.getData().getThumb(), ivCourseDataCover);
            ivCourseDataPlay.setImageResource(R.drawable.video_img_play);


            // A null collection means not collected; upCollect holds the current state for
            // onViewClicked and onWriteSuccess.
            if (dataSource.getData().getCollection() == null) {
                upCollect = false;
                ivCourseCollect.setImageResource(R.drawable.ic_shop_collect);
            } else {
                upCollect = true;
                ivCourseCollect.setImageResource(R.drawable.ic_type_not_collect_up);
            }


            handoutFragment = new HandoutFragment();
            handoutFragment.setInfo(dataSource.getData().getInfo());
            fragments.add(handoutFragment);

            practiceFragment = new PracticeFragment();
            practiceFragment.setInfo(dataSource.getData().getExercises());
            fragments.add(practiceFragment);
            pagerAdapter = new PagerSelectAdapter(getSupportFragmentManager(), fragments, Constants.courseDataTitle);
            pagerCourse.setAdapter(pagerAdapter);
            // The "index" extra picks the starting tab; getInt returns 0 when it is absent, which
            // opens the handout page.
            pagerCourse.setCurrentItem(getIntent().getExtras().getInt("index"));
            pagerCourse.setOffscreenPageLimit(Constants.courseDataTitle.length);


            tabCourse.setViewPager(pagerCourse, Constants.courseDataTitle);
        }

    }

    public void onMineListSuccess(DataSource<List<MineBean>> dataSource) {
    }

    @Override
    public String type() {
        if (diffe == 1) {
            //获取课程详情
            return getString(R.string.typeGet);
        } else {
             //收藏课程、取消收藏、记录学习
            return getString(R.string.typePost);
        }
    }

    /**
     * True while the course is collected; only onWriteSuccess flips it, so a request that never
     * succeeds leaves it unchanged.
     */
    boolean upCollect;

    @OnClick({R.id.ly_course_collect, R.id.iv_course_data_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_course_collect:
                //收藏课程、取消收藏
                diffe = 2;
                // The cancel branch clears hashMap so no specialty_id is sent, while the collect
                // branch adds it; both replies reach onWriteSuccess.
                if (upCollect) {
                    loadShow("取消中...");
                    hashMap.clear();
                    Url = "https://api.coursehost.example/api/user/course/cancel_collection/" + getIntent().getExtras().getString("id");
                } else {
                    loadShow("收藏中...");
                    hashMap.put("specialty_id", getIntent().getExtras().getString("specialty_id"));
                    Url = "https://api.coursehost.example/api/user/course/collection/" + getIntent().getExtras().getString("id");
                }
                mainPresenter.writeRequest(this);
                break;
            case R.id.iv_course_data_play:
                // StringUtils.isSpace is true for null, empty or whitespace-only strings, so
                // playback needs a file id and a non-zero appid, and both are unset until the
                // detail reply arrives.
                if (StringUtils.isSpace(fileId) || appid == 0) {
                    ToastUtils.showShort("暂不能播放视频");
                } else {
                    // startLook makes later taps do nothing once playback has started; hiding the
                    // cover and the play button reveals the player.
                    if (!startLook) {
                        playVideoModel(appid, fileId, getIntent().getExtras().getString("title"));
                        ivCourseDataPlay.setVisibility(View.GONE);
                        ivCourseDataCover.setVisibility(View.GONE);
                        startLook = true;
                    }
                }
                break;
        }
    }

    /**
     * 写入成功
     */
    public void onWriteSuccess(DataSource<WriteBean> dataSource) {
        loaDismiss();
        // The icon and toast follow the state before the flip: a collected course has just been
        // uncollected, and the other way round.
        if (upCollect) {
            ivCourseCollect.setImageResource(R.drawable.ic_shop_collect);

            ToastUtils.showShort("取消收藏成功");
        } else {
            ivCourseCollect.setImageResource(R.drawable.ic_type_not_collect_up);

            ToastUtils.showShort("收藏成功");
        }
        upCollect = !upCollect;
    }

    /**
     * 写入成功
     */
    public void onWriteListSuccess(DataSource<List<WriteBean>> dataSource) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is resumed only when it still reports the playing state.
        if (toolPlayer.getPlayState() == SuperPlayerView.PLAYSTATE_PLAYING) {
            Log.e("TAG", "onResume state :" + toolPlayer.getPlayState());
            toolPlayer.onResume();
        }
    }

    /**
     * 退出当前页面暂停播放并记录时长
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.i("second_app", "onPause state :" + toolPlayer.getPlayState());
        toolPlayer.onPause();
        // Progress is reported on pause only while the recorded time is below duration and the
        // position is past 0; for example, look_time_length 0, duration 300 and time_length 42
        // send 42.
        if (look_time_length < duration) {
            if (time_length > 0) {
                sendLook();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (toolPlayer != null) {
            toolPlayer.release();
            toolPlayer.resetPlayer();
        }
    }

    /**
     * look_time_length is the recorded watch time from the detail reply, time_length the latest
     * position in seconds, and lookEnd whether playback has reached the end once.
     */
    int look_time_length = 0;
    boolean startLook = false;
    int time_length = 0;
    private String status;
    boolean lookEnd = false;

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {

        // 2005: play progress
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {

        //获取当前播放进度值
            time_length = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS) / 1000;
        }

        // 2013: vod prepared, 2006: play end
        if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // When the video is prepared, playback starts at 0 if the recorded time equals
            // duration or the video has already ended once, and otherwise at look_time_length; for
            // example, 120 recorded of 300 resumes at 120.
            if (look_time_length == duration) {
                //从头开始播放
                toolPlayer.setStartTime(0);
            } else if (lookEnd) {
                toolPlayer.setStartTime(0);
            } else {
                //已记录时间续播
                toolPlayer.setStartTime(look_time_length);
            }

        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // At the end, time_length is reported only if the recorded time was below duration;
            // lookEnd then makes the next prepare start from 0.
            if (look_time_length < duration) {
                sendLook();
            }
            lookEnd = true;
        }

    }

    @Override
    public void onStartFullScreenPlay() {
        // upFull lets back() leave full screen instead of closing the page, and the detail layout
        // stays hidden while in full screen.
        upFull = true;
        lyCourseData.setVisibility(View.GONE);

    }

    @Override
    public void onStopFullScreenPlay() {
        upFull = false;
        lyCourseData.setVisibility(View.VISIBLE);
    }

    /**
     * 退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key-down is consumed and handled by back(); any other key goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPage() {
        back();
    }

    boolean upFull = false;

    private void back() {
        // In full screen, back only exits full screen; otherwise it reports progress by the same
        // rule as onPause, then finishes.
        if (upFull) {
            toolPlayer.backFull();
        } else {
            if (look_time_length < duration) {
                if (time_length > 0) {
                    sendLook();
                }
            }
            this.finish();
        }
    }

    /**
     * 发送时长
     */
    public void sendLook() {
        // diffe 3 makes type() return POST and makes onMineSuccess skip the detail branch; hashMap
        // is cleared so only time_length is sent, as whole seconds such as "42".
        diffe = 3;
        Url = "https://api.coursehost.example/api/user/course/" + getIntent().getExtras().getString("id");
        hashMap.clear();
        hashMap.put("time_length", time_length + "");
        mainPresenter.mineRequest(this);
    }

}
