/*
 * Shows a pager of questions, one per page, chosen by the subject, type, status and knowledge
 * extras of the launching intent. initView fills the inherited request URL and parameter map and
 * asks the presenter for the list. The reply arrives in onWriteListSuccess, which builds one
 * ProblemFragment per question, attaches them through MainPagerAdapter and stores the count. The
 * page listener reads that count to show the position as the user swipes.
 */
package com.kd.projectrack.mine.example;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.WriteBean;
import com.kd.current.custom.MainPagerAdapter;
import com.kd.current.view.WriteView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

import java.util.ArrayList;
import java.util.List;

public class ProblemActivity extends AppActivity implements WriteView {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_type_name)
    TextView tv_type_name;
    @BindView(R.id.tv_index)
    TextView tv_index;
    /**
     * Number of loaded questions; stays 0 until a non-empty list arrives.
     */
    private int total = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_problem;
    }

    @Override
    protected void initView() {
        init("主观题");
        loadShow(getString(R.string.load_all_app));
        // A state of "0" or "1" picks one of two bank names for the header; any other value leaves
        // the header as the layout set it.
        String state = getIntent().getExtras().getString("state");
        if (TextUtils.equals(state, "0")) {
            tv_type_name.setText("必会题库");
        } else if (TextUtils.equals(state, "1")) {
            tv_type_name.setText("必考题库");
        }
        // The presenter reads Url and hashMap when it builds the request, so both must be set
        // before writeRequestList is called.
        Url = "https://api.school.example/api/user/question_bank/index";
        hashMap.put("subject_id", getIntent().getExtras().getString("id"));
        // Int extras are sent as decimal strings; a missing int extra is read as 0 and sent as
        // "0".
        hashMap.put("type", getIntent().getExtras().getInt("questionCode") + "");
        hashMap.put("status", getIntent().getExtras().getString("state"));
        hashMap.put("knowledge", getIntent().getExtras().getInt("studyCode") + "");
        mainPresenter.writeRequestList(this);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so selecting the third of 12 pages shows 3/12.
                tv_index.setText(position + 1 + "/" + total);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void onWriteSuccess(DataSource<WriteBean> dataSource) {

    }

    @Override
    public void onWriteListSuccess(DataSource<List<WriteBean>> dataSource) {
        // The loading dialog from initView is dismissed even when the list comes back empty.
        loaDismiss();
        // A null or empty list leaves the pager without an adapter and the index text unchanged.
        if (dataSource.getData() != null && !dataSource.getData().isEmpty()) {
            List<Fragment> fragments = new ArrayList<>();
            for (WriteBean writeBean : dataSource.getData()) {
                ProblemFragment fragment = new ProblemFragment();
                fragment.setData(writeBean);
                fragments.add(fragment);
            }
            // the adapter attaches itself to the pager
            new MainPagerAdapter(getSupportFragmentManager(), mViewPager, fragments);
            // For example, 12 questions give total 12 and a first label of 1/12, since the pager
            // starts on page 0.
            total = dataSource.getData().size();
            tv_index.setText("1/" + total);
        }
    }
}
