/*
 * Shows one exam's details for the intent's id: its time and status, the exam room and tips when
 * type is 1, and a list of the user's subject exams. onMineSuccess fills the header, decides
 * whether the make-up button appears, and hands the user_exam rows to the adapter. bind draws each
 * row and hides its start label when the button shows or type is 1. Tapping an in-progress row
 * opens WriteActivity with the time left and closes this screen. The make-up button opens
 * RetestExamActivity with the specialty id.
 */
package com.kd.projectrack.mine.mytest;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 考试详情
 */
public class TestDataActivity extends AppActivity<MineBean.UserExamBean> implements MineView {

    @BindView(R.id.ly_test_data_address)
    LinearLayout lyTestDataAddress;
    @BindView(R.id.tv_data_test_address)
    TextView tvDataTestAddress;
    @BindView(R.id.tv_data_test_time)
    TextView tvDataTestTime;
    @BindView(R.id.tv_data_test_state)
    TextView tvDataTestState;
    @BindView(R.id.ly_data_tips)
    LinearLayout lyDataTips;
    @BindView(R.id.recycler_subject)
    RecyclerView recyclerSubject;
    @BindView(R.id.bt_test_start)
    Button btTestStart;
    @BindView(R.id.tv_data_tips_address)
    TextView tvDataTipsAddress;


    /**
     * These are set again for every row in bind, so they point at whichever row was bound last.
     */
    TextView tvItemTestSubject, tvItemTestPass, tv_item_test_start;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_testdetails;
    }

    /**
     * sumState holds the status of the last loaded detail, and specialty_id is set only when a
     * make-up exam is offered.
     */
    int sumState;
    String specialty_id;

    @Override
    protected void initView() {
        init("考试详情");

        // Only type 1 keeps the room and tips blocks; onMineSuccess can still change lyDataTips
        // according to status.
        if (getIntent().getExtras().getInt("type") != 1) {
            lyDataTips.setVisibility(View.GONE);
            lyTestDataAddress.setVisibility(View.GONE);
        }
        arrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerSubject, this, false, R.layout.ry_test_data_subject, 1, RecyclerView.VERTICAL);
        Url = "https://api.school.example/api/user/exam/detail/" + getIntent().getExtras().getString("id");
        mainPresenter.mineRequest(this);
    }

    @Override
    public void bind(MineBean.UserExamBean item, ViewHolder holder, int position, int viewType) {
        super.bind(item, holder, position, viewType);

        holder.setText(R.id.tv_item_test_subject, item.getExam().getName());
        tvItemTestSubject = holder.getView(R.id.tv_item_test_subject);
        tvItemTestPass = holder.getView(R.id.tv_item_test_pass);
        tv_item_test_start = holder.getView(R.id.tv_item_test_start);
        holder.setText(R.id.tv_item_test_time, item.getExam().getStart_time() + "—" + item.getExam().getEnd_time());
        // Status 0 means not started and 1 means in progress with the start label shown. Status 2
        // means finished, and the name then carries the score, e.g. name Math and score 85 give
        // Math：85. On a finished row, pass_score 1 reads as passed.
        switch (item.getStatus()) {
            case 0://未开始
                tvItemTestSubject.setText(item.getExam().getName());
                tvItemTestPass.setText("未开始");
                tv_item_test_start.setVisibility(View.GONE);
                break;
            case 1://考试中
                tvItemTestSubject.setText(item.getExam().getName());
                tvItemTestPass.setText("考试中");
                tv_item_test_start.setVisibility(View.VISIBLE);
                break;
            case 2://已完成
                tvItemTestSubject.setText(item.getExam().getName() + "：" + item.getMy_score());
                tv_item_test_start.setVisibility(View.GONE);
                if (item.getPass_score() == 1) {
                    tvItemTestPass.setText("已通过");
                } else {
                    tvItemTestPass.setText("未通过");
                }
                break;
        }
        Log.e("second_app", "bind: >>>222>>>" + getIntent().getExtras().getInt("type"));
        Log.e("second_app", "bind: >>>333>>>" + (btTestStart.getVisibility() == View.VISIBLE));
        // Runs after the switch and overrides the status 1 case: the start label is hidden for
        // type 1 or while the make-up button shows. This relies on onMineSuccess setting the
        // button before it calls notifyDataSetChanged.
        if (getIntent().getExtras().getInt("type") == 1
                || btTestStart.getVisibility() == View.VISIBLE) {
            tv_item_test_start.setVisibility(View.GONE);
        }
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void onMineSuccess(DataSource<MineBean> source) {

        if (getIntent().getExtras().getInt("type") == 1) {
            // getAddress() is read only for type 1, the only case whose room views stay visible.
            tvDataTestAddress.setText(source.getData().getAddress().getName());
            tvDataTipsAddress.setText("请在" + source.getData().getExam_start_time() + "到新疆乌鲁木齐相对应的考场应考，注意代号身份证准考证");
        }
        tvDataTestTime.setText(source.getData().getExam_start_time() + "—" + source.getData().getExam_end_time());
        sumState = source.getData().getStatus();
        // Status 0 shows the tips, and 1 and 2 hide them. Only status 2 with supplementary_status
        // 1 turns the button into a make-up entry and records the specialty id that entry needs.
        switch (source.getData().getStatus()) {
            case 0:
                tvDataTestState.setText("未开始");
                lyDataTips.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvDataTestState.setText("考试中");
                lyDataTips.setVisibility(View.GONE);
                break;
            case 2:
                tvDataTestState.setText("已完成");
                lyDataTips.setVisibility(View.GONE);
                if (source.getData().getSupplementary_status() == 1) {
                    btTestStart.setText("立即补考");
                    specialty_id = source.getData().getSpecialty_id() + "";
                    btTestStart.setVisibility(View.VISIBLE);
                } else {
                    btTestStart.setVisibility(View.GONE);
                    btTestStart.setText("查看考题");
                }
                break;
        }
        // A null or empty list leaves arrayList as it was, so the adapter keeps its previous rows,
        // which are empty on the first load.
        if (source.getData().getUser_exam() != null && source.getData().getUser_exam().size() != 0) {
            arrayList = (ArrayList<MineBean.UserExamBean>) source.getData().getUser_exam();
        }
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int viewType) {
        super.onBindItemClick(view, holder, position, viewType);
        // Only in-progress rows react to a tap; rows with status 0 or 2 do nothing.
        switch (arrayList.get(position).getStatus()) {
            case 0:
                break;
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("title", arrayList.get(position).getExam().getName());
                bundle.putInt("type", StaticClass.EVENT_BUS_GET_WRITE_TEST_RIGHT);
                bundle.putString("id", arrayList.get(position).getId() + "");
                // Both times are cut to whole thousands before subtracting, so the time left is a
                // multiple of 1000, e.g. an end of 10500 and a now of 4700 give 10000 - 4000 =
                // 6000.
                bundle.putLong("time", (Helper.dateToStamp(arrayList.get(position).getExam().getEnd_time()) / 1000) * 1000 - (TimeUtils.getNowMills() / 1000) * 1000);
                bundle.putString("titleBig", arrayList.get(position).getExam().getName());
                Helper.getHelp().Jump(this, WriteActivity.class, bundle);
                // This screen is finished after the jump, so leaving the test does not return
                // here.
                finish();
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> source) {

    }

    @OnClick({R.id.bt_test_start, R.id.ly_test_data_appoint})
    public void onViewClicked(View view) {
        // The button is visible only after onMineSuccess set specialty_id, which
        // RetestExamActivity then uses as its id.
        if (view.getId() == R.id.bt_test_start) {
            Bundle bundle = new Bundle();
            bundle.putString("id", specialty_id);
            Helper.getHelp().Jump(this, RetestExamActivity.class, bundle);
        }
    }
}
