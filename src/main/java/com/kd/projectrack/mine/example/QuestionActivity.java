/*
 * Lets the user pick one question type for the item id in the extras, then opens KnowledgeActivity
 * with that choice. initView registers with EventBus, sets up the type list with single selection,
 * and requests the count of each type. onWriteSuccess turns the reply into one card per entry of
 * Constants.questionType and keeps the whole reply as JSON for the next screen. The confirm button
 * will not continue until a card is picked, and a QuestionSUCCESS event closes this screen.
 */
package com.kd.projectrack.mine.example;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.SignAddressBean;
import com.kd.current.bean.WriteBean;
import com.kd.current.dapter.CommonAdapter;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.current.view.WriteView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.util.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionActivity extends AppActivity<SignAddressBean> implements WriteView {

    @BindView(R.id.ry_question)
    RecyclerView ryQuestion;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;
    /**
     * Reassigned to the row being bound on every bind call and used only there.
     */
    TextView mCourseName;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_question;
    }

    @Override
    protected void initView() {
        init("试题类型");
        tvQuestionTitle.setText("请选择试题类型");
        // Paired with unregister in onDestroy; without this, event() never receives the close
        // signal.
        EventBus.getDefault().register(this);
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        arrayList = new ArrayList<>();
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, ryQuestion, this,
                false, R.layout.ry_course_address, 3, RecyclerView.VERTICAL);
        // Single selection: every card is unchecked before the tapped one is checked and its id
        // stored in questionCode, then a full refresh redraws every card's colours.
        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ViewHolder holder, int position, int viewType) {
                for (SignAddressBean signAddressBean : arrayList) {
                    signAddressBean.setIschecked(false);
                }
                questionCode = arrayList.get(position).getId();
                arrayList.get(position).setIschecked(true);
                commonAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemLongClick(View v, ViewHolder holder, int position, int viewType) {

            }

            @Override
            public void onFollowStatusChange(ViewHolder holder, int followStatus, int position, int viewType) {

            }
        });
        loadShow(getString(R.string.load_all_app));
        hashMap.put("status", getIntent().getExtras().getString("status"));
        // Url and hashMap are inherited request inputs that must be set before writeRequest is
        // called.
        Url = "https://api.school.example/api/user/question_bank/knowledge/" + getIntent().getExtras().getString("id");
        mainPresenter.writeRequest(this);
    }

    @Override
    public void bind(SignAddressBean signAddressBean, ViewHolder holder, int position, int viewType) {
        super.bind(signAddressBean, holder, position, viewType);

        // For example, a type named X with 15 questions shows X(15).
        holder.setText(R.id.tv_item_course_name, signAddressBean.getName() + "(" + signAddressBean.getTestSum() + ")");
        mCourseName = holder.getView(R.id.tv_item_course_name);
        // Both branches set the background and the text colour, because a recycled row would
        // otherwise keep the styling of the row it showed before.
        if (signAddressBean.isIschecked()) {
            holder.setBackgroundRes(R.id.ll_item, R.drawable.shop_bg_course_red);
            mCourseName.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            holder.setBackgroundRes(R.id.ll_item, R.drawable.shop_bg_course_grey);
            mCourseName.setTextColor(ContextCompat.getColor(this, R.color.fontBlue));
        }
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    @Override
    public void onWriteSuccess(DataSource<WriteBean> dataSource) {
        loaDismiss();
        // questionTypeCode must have at least as many entries as questionType, since index i pairs
        // each name with its code.
        for (int i = 0; i < Constants.questionType.length; i++) {
            SignAddressBean typeItem = new SignAddressBean();
            typeItem.setId(Constants.questionTypeCode[i]);
            typeItem.setName(Constants.questionType[i]);
            // Indexes 0 to 3 take the single-choice, multi-select, judge and answer counts in that
            // order. The answer count is already a string, and an index above 3 gets no count.
            switch (i) {
                case 0:
                    typeItem.setTestSum(dataSource.getData().getSingle_choice() + "");
                    break;
                case 1:
                    typeItem.setTestSum(dataSource.getData().getMulti_select() + "");
                    break;
                case 2:
                    typeItem.setTestSum(dataSource.getData().getJudge() + "");
                    break;
                case 3:
                    typeItem.setTestSum(dataSource.getData().getAnswer());
                    break;
            }
            // Cards are appended to the existing list, so each reply adds a full set.
            arrayList.add(typeItem);
        }
        // The whole reply is serialized with Gson and passed on as the knowledge extra.
        knowledge = new Gson().toJson(dataSource.getData());
        commonAdapter.setData(arrayList);
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * -1 means nothing picked yet; because the check is for values below zero, a negative type
     * code would also count as no choice.
     */
    int questionCode = -1;
    String knowledge;

    @OnClick({R.id.tv_course_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_course_sure:
                if (questionCode < 0) {
                    ToastUtils.showShort("请选择试题类型");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", getIntent().getExtras().getString("id"));
                bundle.putString("title", getIntent().getExtras().getString("title"));
                bundle.putString("state", getIntent().getExtras().getString("state"));
                // getInt yields 0 when the type extra is absent.
                bundle.putInt("type", getIntent().getExtras().getInt("type"));
                bundle.putInt("questionCode", questionCode);
                Log.e("TAG", "questionCode: >>>" + questionCode);
                bundle.putString("knowledge", knowledge);
                Helper.getHelp().Jump(this, KnowledgeActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onWriteListSuccess(DataSource<List<WriteBean>> dataSource) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventData eventData) {
        Log.e("TAG", "event: >>>>关闭>");
        if (eventData.getEventCode() == StaticClass.QuestionSUCCESS) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered only after super.onDestroy, so the subscription lasts through the whole
        // destroy call.
        EventBus.getDefault().unregister(this);
    }
}
