/*
 * Shows one exam's details with a per-subject result list and an action button. initView hides the
 * address and tips blocks unless the type extra is 1, sets up an empty subject list and requests
 * the detail for the id extra. onMineSuccess fills the time, address, state and button, then swaps
 * the returned subject list into the adapter, and bind fills its rows. The button's text records
 * which action a click takes: start the exam in WriteActivity, or open RetestExamActivity with the
 * saved specialty id.
 */
package com.kd.projectrack.mine.testdetails;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.mine.example.WriteActivity;
import com.kd.projectrack.mine.mytest.RetestExamActivity;

import java.util.ArrayList;
import java.util.List;

public class TestDetailsActivity extends AppActivity<MineBean.UserExamBean> implements MineView{
    @BindView(R.id.recycler_subject)
    RecyclerView recyclerSubject;
    @BindView(R.id.tv_data_test_time)
    TextView tvDataTestTime;
    @BindView(R.id.tv_data_test_address)
    TextView tvDataTestAddress;
    @BindView(R.id.tv_data_test_state)
    TextView tvDataTestState;
    @BindView(R.id.bt_test_start)
    Button btTestStart;
    @BindView(R.id.tv_data_tips_address)
    TextView tvDataTipsAddress;
    @BindView(R.id.ly_data_tips)
    LinearLayout lyDataTips;
    @BindView(R.id.ly_test_data_address)
    LinearLayout lyTestDataAddress;
    /**
     * These two hold the views of the most recently bound row only and are replaced on each bind.
     */
    TextView tvItemTestSubject;
    TextView tvItemTestPass;
    /**
     * Specialty id as text, set only when a make-up exam is offered, and sent to
     * RetestExamActivity.
     */
    String specialty_id;

    @Override
    protected void initView() {
        init("考试详情");
        // getInt returns 0 when type is absent, so a missing extra also hides the address and
        // tips.
        if (getIntent().getExtras().getInt("type") != 1) {
            lyDataTips.setVisibility(View.GONE);
            lyTestDataAddress.setVisibility(View.GONE);
        }
        arrayList = new ArrayList<>();
        ryItem = new RyItem();
        ryItem.setBinding(this);
        // The adapter starts over the empty arrayList; onMineSuccess later hands it the fetched
        // list.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerSubject, this, false, R.layout.ry_test_data, 1, RecyclerView.VERTICAL);
        Url = "https://api.school.example/api/user/exam/detail/"+getIntent().getExtras().getString("id");
        mainPresenter.mineRequest(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_testdetails;
    }

    @Override
    public void bind(MineBean.UserExamBean data, ViewHolder holder, int position, int viewType) {
        super.bind(data, holder, position, viewType);
        holder.setText(R.id.tv_item_test_subject,data.getExam().getName());
        tvItemTestSubject = holder.getView(R.id.tv_item_test_subject);
        tvItemTestPass = holder.getView(R.id.tv_item_test_pass);
        // RecyclerView reuses rows, so the pass label is cleared first to keep a previous row's
        // result from showing.
        tvItemTestPass.setText("");
        switch (data.getStatus()){
            case 0:
                tvItemTestSubject.setText(data.getExam().getName());
                break;
            case 1:
                tvItemTestSubject.setText(data.getExam().getName());
                break;
            // Only finished subjects show score and result. For example, name Math, score 85 and
            // pass_score 1 give "Math：85" and "已通过"; any other pass_score gives "未通过".
            case 2:
                tvItemTestSubject.setText(data.getExam().getName() + "："+data.getMy_score());
                if (data.getPass_score() == 1){
                    tvItemTestPass.setText("已通过");
                }else{
                    tvItemTestPass.setText("未通过");
                }
                break;
        }
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void onMineSuccess(DataSource<MineBean> mineBeanDataSource) {
        // Address and tips are filled only for type 1, matching the blocks that initView keeps
        // visible.
        if (getIntent().getExtras().getInt("type") ==1){
            tvDataTestAddress.setText(mineBeanDataSource.getData().getAddress().getName());
            tvDataTipsAddress.setText("请在" + mineBeanDataSource.getData().getExam_start_time() +
                    "到新疆乌鲁木齐相对应的考场应考，注意代号身份证准考证");
        }
        tvDataTestTime.setText(mineBeanDataSource.getData().getExam_start_time() + "—" + mineBeanDataSource.getData().getExam_end_time());
        // Status 0 leaves the button as the layout has it and status 1 offers the exam. Status 2
        // offers a make-up only when supplementary_status is 1 and otherwise hides the button.
        switch (mineBeanDataSource.getData().getStatus()){
            case 0:
                tvDataTestState.setText("未开始");
                break;
            case 1:
                tvDataTestState.setText("考试中");
                btTestStart.setVisibility(View.VISIBLE);
                btTestStart.setText("立即考试");
                break;
            case 2:
                tvDataTestState.setText("已完成");
                if (mineBeanDataSource.getData().getSupplementary_status() ==1 ){
                    btTestStart.setText("立即补考");
                    specialty_id = mineBeanDataSource.getData().getSpecialty_id() + "";
                    btTestStart.setVisibility(View.VISIBLE);
                }else{
                    btTestStart.setVisibility(View.GONE);
                    // Hidden with the text 查看考题, which matches neither branch of the click
                    // handler.
                    btTestStart.setText("查看考题");
                }
                break;

        }
        // The cast requires the parsed user_exam list to be an ArrayList; arrayList is replaced
        // rather than filled, so the adapter is given the new list.
        arrayList = (ArrayList<MineBean.UserExamBean>) mineBeanDataSource.getData().getUser_exam();
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> mineBeanListDataSource) {

    }

    @OnClick({R.id.bt_test_start, R.id.tv_data_tips_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_test_start:
                // "立即考试" starts the exam; "立即补考" opens the make-up sign-up for the specialty.
                if (btTestStart.getText().equals("立即考试")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "11");
                    bundle.putInt("type", StaticClass.EVENT_BUS_GET_WRITE_TEST_RIGHT);
                    bundle.putString("id", getIntent().getExtras().getString("id"));
                    bundle.putString("titleBig", "");
                    Helper.getHelp().Jump(this, WriteActivity.class, bundle);
                } else if (btTestStart.getText().equals("立即补考")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", specialty_id);
                    Helper.getHelp().Jump(this, RetestExamActivity.class, bundle);
                }
                break;

            case R.id.tv_data_tips_address:
                break;
        }
    }
}
