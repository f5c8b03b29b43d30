/*
 * Sign-up screen for a specialty: loads its subjects, totals the price of the selected ones,
 * checks a referral code for a discount and creates the order. Each request sets Url and diffe
 * before calling the inherited mainPresenter, and diffe decides the method that type() reports.
 * Results return through the ApplyView and SpecialtyDetailView callbacks. A created order opens
 * AgreementListActivity with the order and launch values, and an APPLY event on the EventBus
 * closes this screen.
 */
package com.kd.projectrack.type.apply;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.ApplyCreateOrderBean;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.SpecialtyDetailBean;
import com.kd.current.util.EventData;
import com.kd.current.util.StaticClass;
import com.kd.current.view.ApplyView;
import com.kd.current.view.SpecialtyDetailView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.type.agreement.AgreementListActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报名
 */
public class ApplyActivity extends AppActivity implements ApplyView,SpecialtyDetailView {


    private ApplyAdapter mApplyAdapter;
    @BindView(R.id.et_recommended_code)
    EditText mEtRecommendedCode;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ry_content)
    RecyclerView mRyContent;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_apply;
    }

    private String specialty_id; //专业id
    private String enrollment_plan_id; //专业招生id
    /**
     * 1 prices subjects with the in-school fee, any other value with the non-in-school fee; also
     * sent as the order's type.
     */
    private int type = 1;
    private boolean isStudent;//是否学员
    /**
     * Set from the specialty detail; when true the user picks subjects and their ids go with the
     * order, when false all subjects are preselected and cannot be toggled.
     */
    private boolean is_registered = false;


    /**
     * Optional id sent with the order as legion_id and passed on to the agreement screen; empty
     * when the extras lack it.
     */
    private String corpsSystemId;
    @Override
    protected void initView() {
        init("报名");
        // Registered here and unregistered in onDestroy, so the APPLY close event reaches this
        // screen only while it exists.
        EventBus.getDefault().register(this);
        if (getIntent() != null) {
            type = getIntent().getExtras().getInt("type");
            isStudent = getIntent().getExtras().getBoolean("isStudent", false);
            corpsSystemId = getIntent().getExtras().getString("corpsSystemId", "");

            if (!StringUtils.isSpace(getIntent().getExtras().getString("specialty_id"))) {
                specialty_id = getIntent().getExtras().getString("specialty_id");
            }
        }
        mRyContent.setLayoutManager(new GridLayoutManager(this, 1));
        mApplyAdapter = new ApplyAdapter(new ArrayList<>());
        // The type must reach the adapter before data arrives, since convert reads it for every
        // row price.
        mApplyAdapter.setType(type);
        mRyContent.setAdapter(mApplyAdapter);
        mApplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    case R.id.iv_one: {
                        // Toggles the tapped subject's selection; the adapter wires this click
                        // only when is_registered is true. The whole list is then redrawn and the
                        // total recomputed from all rows.
                        if (mApplyAdapter.getData().get(position).isClick()) {
                            mApplyAdapter.getData().get(position).setClick(false);
                        } else {
                            mApplyAdapter.getData().get(position).setClick(true);
                        }
                        mApplyAdapter.notifyDataSetChanged();
                        setMoney(mApplyAdapter.getData());
                        break;
                    }
                }
            }
        });
        //请求数据
        setspecialty_detail();


        mEtRecommendedCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    // Clearing the code shows the undiscounted total at once, without waiting for
                    // a check response.
                    mTvSubmit.setText("¥" + mTotalMoney.toString() + "确认报名");

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: diffe 0 makes type() report GET, and the trimmed code
                // becomes the last URL segment of the check request.
                diffe = 0;
                Url = "https://api.enrollment-service.example/api/recruit_student/sign_up/check_code/" + mEtRecommendedCode.getText().toString().trim();
                mainPresenter.check_code(ApplyActivity.this);
            }
        });
    }

    private void setspecialty_detail() { //获取专业内容
        loadShow(getString(R.string.load_all_app));
        diffe = 0;
        Url = "https://api.enrollment-service.example/api/recruit_student/specialty/detail/" + specialty_id;
        mainPresenter.specialtydetail(this);
    }


    @Override
    public String type() {
        // Any diffe other than 0 reports POST; this class only ever sets 0 or 1.
        return diffe==0? getString(R.string.typeGet):getString(R.string.typePost);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // diffe 1 makes order creation a POST, with the fields below placed in the
                // inherited hashMap.
                diffe = 1;
                loadShow(getString(R.string.loading_load));
                Url = "https://api.enrollment-service.example/api/recruit_student/sign_up/create_order";
                hashMap.put("specialty_id", specialty_id);
                hashMap.put("referral_code", mEtRecommendedCode.getText().toString().trim());
                hashMap.put("type", type+"");
                hashMap.put("enrollment_plan_id",  enrollment_plan_id);

                // Selected subject ids are sent only for registered users, in the comma-joined
                // form built by ApplyAdapter.getIds.
                if(is_registered){
                    hashMap.put("subject_ids", mApplyAdapter.getIds());

                }
                if(!TextUtils.isEmpty(corpsSystemId)){
                    hashMap.put("legion_id", corpsSystemId);
                }
                mainPresenter.createorder(this);

                break;
        }
    }

    BigDecimal mTotalMoney = new BigDecimal("0");

    /**
     * Sums, over selected subjects, the chosen school fee plus the exam fee, skipping a subject
     * whose chosen school fee is empty. Example: type 1, two selected rows with in-school 100.00
     * and 50.00 and exam 20.00 each give 190.00; with discountMoney 10.00 the button reads
     * ¥180.00确认报名.
     */
    private void setMoney(List<SpecialtyDetailBean.SubjectsBean> list) {
        // The total is summed in a local; the field is updated only at the end.
        BigDecimal totalMoney = new BigDecimal("0");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isClick()) {
                if (type == 1) {
                    if (!TextUtils.isEmpty(list.get(i).getIn_school_money()))
                        totalMoney = totalMoney.add(new BigDecimal(list.get(i).getIn_school_money())).add(new BigDecimal(list.get(i).getExam_money()));
                } else {
                    if (!TextUtils.isEmpty(list.get(i).getNoin_school_money()))
                        totalMoney = totalMoney.add(new BigDecimal(list.get(i).getNoin_school_money())).add(new BigDecimal(list.get(i).getExam_money()));
                }
            }
        }

        // Shows the total less the current discount; the field keeps the undiscounted total.
        mTvSubmit.setText("¥" + totalMoney.subtract(new BigDecimal(discountMoney)).toString() + "确认报名");
        this.mTotalMoney = totalMoney;
    }

    @Override
    public void onCreateOrderSuccess(DataSource<ApplyCreateOrderBean> t) {
        // Sends the new order id and money along with the launch values, so the agreement screen
        // and then the payment screen can continue the order.
        loaDismiss();
        Bundle bundle = new Bundle();
        bundle.putString("order_id", String.valueOf(t.getData().getId()));
        bundle.putString("specialty_money", t.getData().getSpecialty_money());
        bundle.putInt("type", type);
        bundle.putBoolean("isStudent", isStudent);
        bundle.putString("specialty_id", specialty_id);
        bundle.putString("corpsSystemId", corpsSystemId);
        AgreementListActivity.start(this,bundle);

    }

    /**
     * Discount from the accepted referral code; "0.00" means none (a refused or empty code takes none).
     */
    private String discountMoney = "0.00";

    /**
     * 检测推荐码
     */
    @Override
    public void onCheckCodeSuccess(DataSource<ApplyCreateOrderBean> t) {
        // Stores the discount so later recalculations in setMoney also subtract it. Example: total
        // 190.00 and money 30.00 show ¥160.00确认报名 and a saving of 30.00.
        discountMoney = t.getData().getMoney();
        // mTotalMoney is the undiscounted total, so the discount is taken once.
        String money = mTotalMoney.subtract(new BigDecimal(discountMoney)).toString();
        mTvDiscounts.setText("（将为您节省" + discountMoney + "元）");
        mTvDiscounts.setVisibility(View.VISIBLE);
        mTvSubmit.setText("¥" + money + "确认报名");
    }

    @Override
    public void onCheckCodeFail() {
        discountMoney = "0.00";
        mTvSubmit.setText("¥" + mTotalMoney.toString() + "确认报名");
        mTvDiscounts.setVisibility(View.GONE);
    }

    @Override
    public void onCollectSuccess() {

    }

    @Override
    public void onStudentCheckSuccess(DataSource<SpecialtyDetailBean> t) {

    }

    @Override
    public void onaSpecialtyDetailSuccess(DataSource<SpecialtyDetailBean> t) {
        // Sets enrollment_plan_id and is_registered before filling the adapter, since setNewData
        // preselects all subjects when not registered and setMoney then totals them. Any exception
        // while reading the data is caught and logged, and the remaining steps are skipped.
        loaDismiss();
        try {
            enrollment_plan_id=t.getData().getEnrollment_plan().getId()+"";
            is_registered=t.getData().is_registered;
            mApplyAdapter.setNewData(t.getData().getSubjects(),t.getData().is_registered);
            setMoney(t.getData().getSubjects());
        } catch (Exception e) {
            Log.e("second_app", "onaSpecialtyDetailSuccess: ",e);
        }

    }

    /**
     * Runs on the main thread; only the APPLY code acts, closing the screen, and other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventData eventData) {
        switch (eventData.getEventCode()) {
            //close page
            case StaticClass.APPLY: {
                finish();
                break;
            }

        }
    }

    @BindView(R.id.tv_discounts)
    TextView mTvDiscounts;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
