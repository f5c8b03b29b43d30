/*
 * Lets the user pick one knowledge point from a WriteBean passed as JSON, then opens the question
 * screen for it. RyItem shows the points through bind. An adapter click listener keeps a single
 * selection by clearing every ischecked flag, setting the tapped one and storing its id in
 * studyCode. The confirm button refuses to go on while studyCode is below zero. Otherwise it
 * forwards the incoming extras plus studyCode, posts QuestionSUCCESS and finishes.
 */
package com.kd.projectrack.mine.example;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.kd.current.bean.WriteBean;
import com.kd.current.dapter.CommonAdapter;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class KnowledgeActivity extends AppActivity<WriteBean.KnowledgeBean> {

    /**
     * Reassigned on every bind to the row just drawn.
     */
    TextView mCourseName;

    @BindView(R.id.ry_question)
    RecyclerView ryQuestion;
    @BindView(R.id.tv_question_title)
    TextView tvQuestionTitle;

    WriteBean knowledgeBean;
    /**
     * -1 means nothing has been picked yet; onViewClicked checks for any negative value.
     */
    int studyCode = -1;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_question;
    }

    @Override
    protected void initView() {
        init("知识点");

        tvQuestionTitle.setText("请选择知识点");

        ryItem = new RyItem<>();
        ryItem.setBinding(this);

        arrayList = new ArrayList<>();

        String json = getIntent().getExtras().getString("knowledge");
        Gson gson = new Gson();
        knowledgeBean = gson.fromJson(json, WriteBean.class);

        // Replaces the empty list made above with the parsed points.
        arrayList = (ArrayList<WriteBean.KnowledgeBean>) knowledgeBean.getKnowledge();

        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, ryQuestion, this, false, R.layout.ry_course_address, 3, RecyclerView.VERTICAL);

        // Set after boundControl because it is attached to the adapter that call returns.
        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, ViewHolder holder, int position, int viewtype) {
                // Clearing every flag first keeps at most one point checked.
                for (WriteBean.KnowledgeBean knowledge : arrayList) {
                    knowledge.setIschecked(false);
                }
                // Example: tapping the row whose point has id 7 sets studyCode to 7 and redraws
                // all rows.
                studyCode = arrayList.get(position).getId();

                arrayList.get(position).setIschecked(true);
                commonAdapter.notifyDataSetChanged();
            }

            // Long clicks and follow-status changes do nothing here.
            @Override
            public void onItemLongClick(View v, ViewHolder holder, int position, int viewtype) {

            }

            @Override
            public void onFollowStatusChange(ViewHolder hold, int followStatus, int position, int viewType) {

            }
        });
    }

    @Override
    public void bind(WriteBean.KnowledgeBean data, ViewHolder holder, int position, int viewtype) {
        super.bind(data, holder, position, viewtype);
        holder.setText(R.id.tv_item_course_name, data.getName());
        mCourseName = holder.getView(R.id.tv_item_course_name);
        // Checked rows get the red background and white text, others grey with blue text;
        // notifyDataSetChanged redraws them all.
        if (data.isIschecked()) {
            holder.setBackgroundRes(R.id.ll_item, R.drawable.shop_bg_course_red);
            mCourseName.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            holder.setBackgroundRes(R.id.ll_item, R.drawable.shop_bg_course_grey);
            mCourseName.setTextColor(ContextCompat.getColor(this, R.color.fontBlue));
        }
    }

    @OnClick(R.id.tv_course_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_course_sure:
                // Blocks confirming, with a toast, until a row has been tapped.
                if (studyCode < 0) {
                    ToastUtils.showShort("请选择一个知识点");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", getIntent().getExtras().getString("id"));
                    bundle.putString("title", getIntent().getExtras().getString("title"));
                    bundle.putString("state", getIntent().getExtras().getString("state"));
                    bundle.putInt("type", getIntent().getExtras().getInt("type"));
                    bundle.putInt("questionCode", getIntent().getExtras().getInt("questionCode"));
                    bundle.putInt("studyCode", studyCode);
                    // questionCode 3 opens ProblemActivity; any other value opens WriteActivity.
                    if (getIntent().getExtras().getInt("questionCode") == 3) {
                        Helper.getHelp().Jump(this, ProblemActivity.class, bundle);
                    } else {
                        Helper.getHelp().Jump(this, WriteActivity.class, bundle);
                    }
                    // The event is posted and this screen is finished after the jump starts, so it
                    // is gone from the back stack when the user returns.
                    EventBus.getDefault().post(new EventData(StaticClass.QuestionSUCCESS));
                    this.finish();
                }
                break;

        }
    }
}
