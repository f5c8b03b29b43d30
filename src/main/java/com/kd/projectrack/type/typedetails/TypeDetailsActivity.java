/*
 * Shows one specialty's detail. initView reads the specialty id and corpsSystemId from the intent
 * and requests the detail; the success callback fills the collapsing header, the banner, the
 * collected state and two HandoutFragment pages. Clicks do nothing until that detail is stored;
 * after that they toggle collection, open the trial list through TypeAudition, or run the student
 * check. Each request sets the inherited diffe, Url and hashMap before calling mainPresenter, and
 * type() derives GET or POST from diffe. enrol is public and static, so the trial screen reuses it
 * to reach ApplyActivity.
 */
package com.kd.projectrack.type.typedetails;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.SpecialtyDetailBean;
import com.kd.current.custom.PagerSelectAdapter;
import com.kd.current.util.Helper;
import com.kd.current.view.SpecialtyDetailView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.study.fragment.HandoutFragment;
import com.kd.projectrack.type.apply.ApplyActivity;
import com.kd.projectrack.util.Constants;
import com.kd.projectrack.util.Help;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业详情; diffe picks the request: 0 detail, 2 student check (both GET), 1 collect or
 * uncollect (POST).
 */
public class TypeDetailsActivity extends AppActivity implements SpecialtyDetailView {

    @BindView(R.id.coordinatortablayout)
    CoordinatorTabLayout mCoordinatorTabLayout;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.pager)
    ViewPager mPager;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;

    /**
     * Read with getInt from the extras key "type", so a missing key gives 0. It is turned into a
     * string wherever a URL or another screen needs it.
     */
    private int specialty_id; //专业id
    private String corpsSystemId;
    /**
     * Null until the detail request succeeds; onViewClicked does nothing while it is null.
     */
    private SpecialtyDetailBean detail;
    private boolean upCollect;
    /**
     * Both are created once with the activity and reused on every trial tap.
     */
    private TypeAudition typeAudition = new TypeAudition();
    private TypeDetalisAdapter typeDetalisAdapter = new TypeDetalisAdapter();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_type_details;
    }

    @Override
    protected void initView() {
        init("专业详情");
        specialty_id = getIntent().getExtras().getInt("type");
        corpsSystemId = getIntent().getExtras().getString("corpsSystemId", "");

        loadShow(getString(R.string.load_all_app));
        diffe = 0;
        // diffe 0 marks the detail request, sent as GET.
        Url = "https://api.enrollment-service.example/api/recruit_student/specialty/detail/" + specialty_id;
        mainPresenter.specialtydetail(this);
    }

    @Override
    public String type() {
        return diffe == 1 ? getString(R.string.typePost) : getString(R.string.typeGet);
    }

    @Override
    public void onaSpecialtyDetailSuccess(DataSource<SpecialtyDetailBean> dataSource) {
        loaDismiss();
        detail = dataSource.getData();
        // A null subject list counts as zero subjects for the header.
        int subjectCount = detail.getSubjects() == null ? 0 : detail.getSubjects().size();
        mCoordinatorTabLayout.setHeaderdata(detail, subjectCount, detail.getCollection_count());
        // With no images the banner is hidden; otherwise the header installs it with the image
        // list.
        if (detail.getImages() == null || detail.getImages().isEmpty()) {
            mBanner.setVisibility(View.GONE);
        } else {
            mCoordinatorTabLayout.addBanner(mBanner, detail.getImages());
        }
        // A null collection means not collected.
        setCollect(detail.getCollection() != null);

        // The two pages follow the order of Constants.typedetailsDataTitle.
        List<Fragment> fragments = new ArrayList<>();
        HandoutFragment describeFragment = new HandoutFragment();
        describeFragment.setInfo(detail.getDescribe_url());
        fragments.add(describeFragment);
        HandoutFragment studyProcessFragment = new HandoutFragment();
        studyProcessFragment.setInfo(detail.getStudy_process_url());
        fragments.add(studyProcessFragment);
        mPager.setAdapter(new PagerSelectAdapter(getSupportFragmentManager(), fragments, Constants.typedetailsDataTitle));
        // Keeps both pages alive while the user switches tabs.
        mPager.setOffscreenPageLimit(Constants.typedetailsDataTitle.length);
        mCoordinatorTabLayout.setupWithViewPager(mPager);
    }

    @OnClick({R.id.ll_collect, R.id.tv_audition, R.id.tv_apply})
    public void onViewClicked(View view) {
        // Nothing to act on until the detail has arrived.
        if (detail == null) return;
        switch (view.getId()) {
            case R.id.ll_collect:
                //收藏专业、取消收藏
                if (!Help.getHelp().upLogin(this)) return;
                diffe = 1;
                hashMap.clear();
                // upCollect picks the endpoint: if the specialty is already collected, this tap
                // cancels.
                if (upCollect) {
                    loadShow("取消中...");
                    Url = "https://api.enrollment-service.example/api/recruit_student/specialty/cancel_collection/" + specialty_id;
                } else {
                    loadShow("收藏中...");
                    Url = "https://api.enrollment-service.example/api/recruit_student/specialty/collection/" + specialty_id;
                }
                mainPresenter.oncollect(this);
                break;
            case R.id.tv_audition:
                //试听: board() is given only the subjects with a trial.
                List<SpecialtyDetailBean.SubjectsBean> auditionList = new ArrayList<>();
                if (detail.getSubjects() != null) {
                    for (SpecialtyDetailBean.SubjectsBean subject : detail.getSubjects()) {
                        if (subject.isExist_audition()) auditionList.add(subject);
                    }
                }
                if (auditionList.isEmpty()) {
                    ToastUtils.showShort("暂无试听课程");
                    return;
                }
                typeAudition.board(this, typeDetalisAdapter, auditionList, specialty_id + "", corpsSystemId,
                        detail.getDescribe_url(), detail.getStudy_process_url());
                break;
            case R.id.tv_apply:
                //报名: the student check decides whether the identity choice is offered
                if (!Help.getHelp().upLogin(this)) return;
                loadShow(getString(R.string.load_all_app));
                // diffe 2 keeps the check a GET; hashMap is cleared so no earlier parameters
                // travel with it.
                diffe = 2;
                hashMap.clear();
                Url = "https://api.enrollment-service.example/api/recruit_student/personal_information/student_check/" + specialty_id;
                mainPresenter.onstudentcheck(this);
                break;
        }
    }

    @Override
    public void onCollectSuccess() {
        loaDismiss();
        // upCollect is read before setCollect flips it, so the toast names the action just done.
        ToastUtils.showShort(upCollect ? "取消收藏成功" : "收藏成功");
        setCollect(!upCollect);
    }

    private void setCollect(boolean collect) {
        upCollect = collect;
        mIvCollect.setImageResource(collect ? R.drawable.ic_type_not_collect_up : R.drawable.ic_shop_collect);
        mTvCollect.setText(collect ? "已收藏" : "收藏");
    }

    @Override
    public void onStudentCheckSuccess(DataSource<SpecialtyDetailBean> dataSource) {
        loaDismiss();
        // Null data is treated like a non-student.
        enrol(this, dataSource.getData() != null && dataSource.getData().isIs_student(), corpsSystemId, specialty_id + "");
    }

    /**
     * An in-school student chooses the identity (in-school or not); anyone else enrols at the
     * non-school price.
     */
    public static void enrol(final Context context, boolean isStudent, final String corpsSystemId, final String specialtyId) {
        // A non-student goes to apply with type 0 and isStudent false. A student picks in the
        // identity dialog, which gives type 0 or 1, both with isStudent true.
        if (isStudent) {
            // A new TypeAudition is made per call because this method is static and has no
            // activity field to use; the listener captures the final parameters.
            new TypeAudition().identity(context, new TypeAudition.identityClick() {
                @Override
                public void no_student() {
                    apply(context, 0, true, corpsSystemId, specialtyId);
                }

                @Override
                public void student() {
                    apply(context, 1, true, corpsSystemId, specialtyId);
                }
            });
        } else {
            apply(context, 0, false, corpsSystemId, specialtyId);
        }
    }

    /**
     * @param type 1 in-school price, 0 non-school price
     */
    private static void apply(Context context, int type, boolean isStudent, String corpsSystemId, String specialtyId) {
        // ApplyActivity receives type, isStudent, corpsSystemId and specialty_id under these keys,
        // so they must match the keys that screen reads.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putBoolean("isStudent", isStudent);
        bundle.putString("corpsSystemId", corpsSystemId);
        bundle.putString("specialty_id", specialtyId);
        Helper.getHelp().Jump(context, ApplyActivity.class, bundle);
    }
}
