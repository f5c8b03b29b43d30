/*
 * Shows the details of a scanned student's lesson check-in. initView reads the title, time, course
 * id and status passed as string extras from the scanner screen. It puts the last three into the
 * inherited request map and calls the presenter. onMineSuccess then writes the returned profile,
 * class, address and course times into the labelled text views.
 */
package com.kd.projectrack.mine.card;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.util.Helper;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

import java.util.List;

public class StudentInfoActivity extends AppActivity implements MineView {

    @BindView(R.id.iv_item_info_head)
    ImageView ivItemInfoHead;//头像
    @BindView(R.id.tv_item_info_name)
    TextView tvItemInfoName;//名称
    @BindView(R.id.tv_item_info_class)
    TextView tvItemInfoClass;//班级
    @BindView(R.id.tv_item_info_sex)
    TextView tvItemInfoSex;//性别
    @BindView(R.id.tv_item_info_number)
    TextView tvItemInfoNumber;//编号
    @BindView(R.id.tv_item_info_card)
    TextView tvItemInfoCard;//身份证
    @BindView(R.id.tv_item_info_address)
    TextView tvItemInfoAddress;//面授地址
    @BindView(R.id.tv_item_info_course_name)
    TextView tvItemInfoCourseName;//课程名称
    @BindView(R.id.tv_item_info_course_start_time)
    TextView tvItemInfoCourseStartTime;//上课时间
    @BindView(R.id.tv_item_info_course_end_time)
    TextView tvItemInfoCourseEndTime;//下课时间

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_student_info;
    }

    @Override
    protected void initView() {
        // getExtras() is used without a null check, so this screen must be opened with a bundle
        // that carries title, time, courses_offline_id and status.
        init(getIntent().getExtras().getString("title"));
        loadShow(getString(R.string.load_all_app));
        Url = "https://api.school.example/api/user/course_offline/clock_in";
        hashMap.put("time", getIntent().getExtras().getString("time"));
        hashMap.put("courses_offline_id", getIntent().getExtras().getString("courses_offline_id"));
        // Status arrives as a string because the scanner screen converted the number before
        // passing it.
        hashMap.put("status", getIntent().getExtras().getString("status"));
        mainPresenter.mineRequest(this);
    }

    @Override
    public void onMineSuccess(DataSource<MineBean> bean) {
        // The loading dialog shown in initView is dismissed here, before the views are filled.
        loaDismiss();
        // Each text is a fixed label followed by a value reached through nested getters, so the
        // response must include user_squads with profiles, and squad with study_address.
        tvItemInfoName.setText("姓名：" + bean.getData().getUser_squads().getProfiles().getRead_name());
        tvItemInfoSex.setText("性别：" + bean.getData().getSquad().getName());
        tvItemInfoClass.setText("专业/班级：" + bean.getData().getSquad().getName());
        tvItemInfoNumber.setText("编号：" + bean.getData().getUser_squads().getId());
        // The avatar is loaded through the shared helper into the head image view.
        Helper.getHelp().headGlide(this, bean.getData().getUser_squads().getProfiles().getAvatar(), ivItemInfoHead);
        tvItemInfoCard.setText("身份证号：" + bean.getData().getUser_squads().getProfiles().getId_card());
        tvItemInfoAddress.setText("面授地址：" + bean.getData().getSquad().getStudy_address().getName());
        tvItemInfoCourseName.setText("课程名称：" + bean.getData().getName());
        tvItemInfoCourseStartTime.setText("上课时间：" + bean.getData().getStart_time());
        tvItemInfoCourseEndTime.setText("下课时间：" + bean.getData().getExpect_end_time());
    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> bean) {

    }
}
