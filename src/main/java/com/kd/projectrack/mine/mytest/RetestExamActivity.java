/*
 * Signs the user up for a make-up exam with two requests that share one response handler. initView
 * loads the plan for the intent's id while diffe is 0, which fills the subject list, the plan id
 * and the total on the button. Pressing the button sets diffe to 1 and creates an order.
 * onMineSuccess then sees diffe at 1 and opens PaymentMethod with the new order. type() follows
 * the same flag, so the load is a GET and the order request a POST.
 */
package com.kd.projectrack.mine.mytest;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.type.paymentmethod.PaymentMethod;

import java.util.ArrayList;
import java.util.List;

public class RetestExamActivity extends AppActivity<MineBean.ListBean> implements MineView {

    @BindView(R.id.recycler_exam)
    RecyclerView recyclerExam;
    @BindView(R.id.bt_exam_submit)
    Button btExamSubmit;

    /**
     * Stays 0 until the plan loads, so a click before the response arrives, or a plan without an
     * id, is refused with a toast.
     */
    int enrollment_plan_id;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_retest_exam;
    }

    @Override
    protected void initView() {
        init("补考报名");
        arrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // This activity is passed to RyItem as its binder; rows use ry_test_data and are filled in
        // bind below.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerExam, this, false, R.layout.ry_test_data, 1, RecyclerView.VERTICAL);
        diffe = 0;
        loadShow(getString(R.string.load_all_app));
        Url = "https://api.school.example/api/recruit_student/supplementary_sign_up/index/"
                + getIntent().getExtras().getString("id");
        mainPresenter.mineRequest(this);
    }

    @Override
    public String type() {
        if (diffe == 0) {
            return getString(R.string.typeGet);
        } else {
            return getString(R.string.typePost);
        }
    }

    @Override
    public void onMineSuccess(DataSource<MineBean> source) {
        loaDismiss();
        if (diffe == 0) {
            enrollment_plan_id = source.getData().getEnrollment_plan_id();
            // The response list replaces arrayList and becomes the adapter's data; the cast
            // requires it to be an ArrayList.
            arrayList = (ArrayList<MineBean.ListBean>) source.getData().getList();
            commonAdapter.setData(arrayList);
            commonAdapter.notifyDataSetChanged();
            // The button shows the plan total after a yuan sign, e.g. a total of 300 reads ￥300
            // 确认报名.
            btExamSubmit.setText("￥" + source.getData().getTotal_money() + " 确认报名");
        } else {
            Bundle bundle = new Bundle();
            // The type code 1012 is passed to PaymentMethod together with the order id and the
            // specialty amount from the order response.
            bundle.putInt("type", 1012);
            bundle.putString("order_id", source.getData().getId() + "");
            bundle.putString("specialty_money", source.getData().getSpecialty_money());

            Helper.getHelp().Jump(this, PaymentMethod.class, bundle);

        }

    }

    @Override
    public void bind(MineBean.ListBean item, ViewHolder holder, int position, int viewType) {
        super.bind(item, holder, position, viewType);
        holder.setText(R.id.tv_item_test_subject, item.getName());
        holder.setText(R.id.tv_item_test_pass, "￥" + item.getMoney());
    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> source) {

    }


    @OnClick(R.id.bt_exam_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_exam_submit) {
            if (enrollment_plan_id == 0) {
                ToastUtils.showShort("暂无补考招生计划");
                return;
            }
            // diffe is switched before the request, so type() answers POST and the reply goes to
            // the payment branch.
            diffe = 1;
            loadShow(getString(R.string.load_all_order));
            Url = "https://api.school.example/api/recruit_student/supplementary_sign_up/create_order";
            // The plan id is sent as a string, e.g. plan 42 becomes "42".
            hashMap.put("enrollment_plan_id", enrollment_plan_id + "");
            mainPresenter.mineRequest(this);

        }
    }


}
