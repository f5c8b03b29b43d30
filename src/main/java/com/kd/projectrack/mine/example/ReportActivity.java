/*
 * Shows the score report for a finished exam attempt and opens the explanation of one chosen
 * question. initView parses the WriteBean passed as JSON in the intent, fills the score, summary,
 * time and subject headers, and lists each question as a numbered tile that bind colours by
 * status. Tapping a tile sends a GET request for that question's detail. On a 200 code the detail
 * and the user's own answer go to ReportDetailActivity.start; any other result goes to the base
 * class fail or error handler.
 */
package com.kd.projectrack.mine.example;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.WriteBean;
import com.kd.current.dapter.CommonAdapter;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.net.JsonCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.util.StaticClass;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;

/***********************************************************************
 *
 * description:试题报告
 *************************************************************************/
public class ReportActivity extends AppActivity<WriteBean.SimulateExamExercisesBean> {
    @BindView(R.id.tv_report_score)
    TextView tvReportScore;
    @BindView(R.id.tv_report_content)
    TextView tvContent;
    @BindView(R.id.tv_report_subject)
    TextView tvReportSubject;
    @BindView(R.id.tv_report_time)
    TextView tvReportTime;
    @BindView(R.id.recycler_report)
    RecyclerView recyclerReport;
    /**
     * Parsed once in initView and read only there.
     */
    WriteBean writeBean;
    /**
     * Overwritten on every bind call, so after scrolling it holds the number of the last row
     * bound, not of any fixed row.
     */
    int numIndex = 0;
    /**
     * Like numIndex, this points at whichever row view was bound last.
     */
    TextView tvAnswer;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {
        init("试题报告");
        Gson gson=new Gson();
        // Parses the "content" extra as a WriteBean. The caller must pass the extras "content",
        // "type" and "titleBig", plus "spendTime" when type is not 1034.
        writeBean=gson.fromJson(getIntent().getExtras().getString("content"),WriteBean.class);
        tvReportScore.setText(""+writeBean.getMy_score());
        if(getIntent().getExtras().getInt("type")==StaticClass.EVENT_BUS_GET_WRITE_YEAR){
            // Year papers use count and success_count. The float multiply keeps the fraction: 8
            // correct of 10 gives 8*100f/10 = 80.0, shown as "80.0%", where integer division would
            // lose any remainder.
            tvContent.setText("共" + writeBean.getCount() + "道，答对" + writeBean.getSuccess_count() + "题，正确率" + writeBean.getSuccess_count()*100f / writeBean.getCount() + "%");
        }else{
            // Other types use the exercises_ counts and add the spendTime extra as minutes.
            tvContent.setText("共" + writeBean.getExercises_count() + "道，答对" + writeBean.getExercises_success_count() + "题，正确率" + writeBean.getExercises_success_count()*100f / writeBean.getExercises_count() + "%，用时" + getIntent().getExtras().getString("spendTime") + "分钟");
        }

        tvReportTime.setText(writeBean.getEnd_time());
        tvReportSubject.setText(getIntent().getExtras().getString("titleBig") + "考试");

        // Starts empty so the adapter always gets a list; the exam's list replaces it only when it
        // is present and non-empty.
        arrayList = new ArrayList<>();
        if(writeBean.getSimulate_exam_exercises()!=null&&writeBean.getSimulate_exam_exercises().size()!=0){
            // Gson builds List fields as ArrayList, which is what this cast relies on.
            arrayList=(ArrayList<WriteBean.SimulateExamExercisesBean>)writeBean.getSimulate_exam_exercises();
        }
        ryItem =new RyItem();
        ryItem.setBinding(this);
        // The adapter is built over arrayList, so the position given to onItemClick indexes that
        // same list.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 0, arrayList, recyclerReport, this, false, R.layout.ry_write_answer, 5, RecyclerView.VERTICAL);
        commonAdapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position, int type) {
                // A null entry is skipped and no request is sent.
                WriteBean.SimulateExamExercisesBean bean = arrayList.get(position);
                if (bean != null) {
                    String myAnswer="";
                    // A missing answer becomes "", so ReportDetailActivity always receives a
                    // non-null string to match option keys against.
                    if(bean.getMy_answer()!=null){
                        myAnswer=bean.getMy_answer().toString();
                    }
                    getDetail(String.valueOf(bean.getId()),myAnswer);
                }
            }

            @Override
            public void onItemLongClick(View view, ViewHolder holder, int position, int type) {

            }

            @Override
            public void onFollowStatusChange(ViewHolder holder, int followStatus, int position, int type) {


            }
        });
    }

    @Override
    public void bind(final WriteBean.SimulateExamExercisesBean bean, ViewHolder holder, int position, int type) {
        super.bind(bean, holder, position, type);
        // Tiles are numbered from 1, so position 0 shows "1".
        numIndex = position + 1;
        tvAnswer = holder.getView(R.id.tv_answer);
        tvAnswer.setText(String.valueOf(numIndex));
        // Status 1 gets the blue background and text; every other status, including 0 or unknown
        // values, gets red.
        if (bean.getStatus() == 1) {
            tvAnswer.setBackgroundResource(R.drawable.study_sheet_blue);
            tvAnswer.setTextColor(ContextCompat.getColor(this, R.color.fontBlueLit));
        } else {
            tvAnswer.setBackgroundResource(R.drawable.study_sheet_red);
            tvAnswer.setTextColor(ContextCompat.getColor(this, R.color.fontRedLit));
        }
    }

    private void getDetail(String id,String myAnswer) {//传入当前题ID和当前选择的答案 一次只能获取一个
        // The question id is the last path segment, and an empty parameter map is sent.
        String url = "https://api.exam-app.example/api/user/simulate_exam/look/" + id;
        OkGoManager.<DataSource<ReportDetailEntity>>getOkManager().requestType(url, new HashMap<>(), getString(R.string.typeGet), new JsonCallback<DataSource<ReportDetailEntity>>() {
            @Override
            public void onSuccess(Response<DataSource<ReportDetailEntity>> response) {
                // When finishActivity() returns true, the response body is never read.
                if (finishActivity())
                    return;
                // Only a code that codeType accepts opens the detail screen; otherwise the
                // server's code and message go to onFail.
                if (codeType(response.body().getCode()))
                    getDataSuccess(response.body().getData(), myAnswer);
                else
                    onFailHandler(response.body().getCode(), response.body().getMsg());
            }

            @Override
            public void onError(Response<DataSource<ReportDetailEntity>> response) {
                super.onError(response);
                // Transport or HTTP failures report the response's HTTP code and message rather
                // than a body code.
                onErrorHandler(response.code(), response.message());
            }
        });
    }


    private void getDataSuccess(ReportDetailEntity detailEntity, String myAnswer){
        ReportDetailActivity.start(this, detailEntity, myAnswer);
    }

    private void onErrorHandler(int code, String msg) {
        onError(code,msg);
    }

    private void onFailHandler(int code, String msg) {
        onFail(code,msg);
    }

    /**
     * Only 200 counts as success. 402 and every other code return false and are routed to
     * onFailHandler.
     */
    public boolean codeType(int code) {
        switch (code) {
            case 200:
                return true;
            case 402:
                return false;
            default:
                return false;
        }
    }
}
