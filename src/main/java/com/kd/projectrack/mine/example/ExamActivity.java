/*
 * Builds an exam report screen from a WriteBean passed as JSON in the content extra. The score, a
 * summary line and the current time fill the header. Each exam question becomes a numbered cell in
 * the recycler. RyItem drives the list and calls back into bind for every cell, and each cell's
 * colour follows that question's status.
 */
package com.kd.projectrack.mine.example;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kd.current.bean.WriteBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

import java.util.ArrayList;

public class ExamActivity extends AppActivity<WriteBean.ExamQuestionBean> {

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
     * Used only inside bind, to hold the 1-based number of the cell being drawn.
     */
    int numIndex = 0;
    WriteBean writeBean;
    TextView tvAnswer;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exam;
    }

    @Override
    protected void initView() {
        init("试题报告");

        String json = getIntent().getExtras().getString("content");
        Gson gson = new Gson();
        writeBean = gson.fromJson(json, WriteBean.class);

        tvReportScore.setText(writeBean.getMy_score() + "");
        // Example: 10 questions, 8 right, rate 80 and spendTime 12 give 共10道，答对8题，正确率80%，用时12分钟.
        // spendTime comes straight from the intent.
        tvContent.setText("共" + writeBean.getCount_exam_question() + "道，答对" + writeBean.getSuccess_count_exam_question() + "题，正确率" + writeBean.getSuccess_rate() + "%，用时" + getIntent().getExtras().getString("spendTime") + "分钟");
        tvReportTime.setText(Helper.getHelp().timeCurrent());

        tvReportSubject.setText(getIntent().getExtras().getString("titleBig") + "考试");

        arrayList = new ArrayList<>();

        // Without questions the list stays the empty one made above, so the recycler gets an empty
        // list and shows no cells instead of being handed null.
        if (writeBean.getExam_question() != null && writeBean.getExam_question().size() != 0) {
            arrayList = (ArrayList<WriteBean.ExamQuestionBean>) writeBean.getExam_question();
        }

        ryItem = new RyItem<>();
        ryItem.setBinding(this);

        commonAdapter = ryItem.boundControl(null, commonAdapter, 0, arrayList, recyclerReport, this, false, R.layout.ry_write_answer, 5, RecyclerView.VERTICAL);
    }

    @Override
    public void bind(WriteBean.ExamQuestionBean data, ViewHolder holder, int position, int viewtype) {
        super.bind(data, holder, position, viewtype);
        numIndex = position + 1;
        tvAnswer = holder.getView(R.id.tv_answer);
        tvAnswer.setText(String.valueOf(numIndex));
        // Status 1 gets a blue background and blue text; every other value gets red.
        if (data.getStatus() == 1) {
            tvAnswer.setBackgroundResource(R.drawable.study_sheet_blue);
            tvAnswer.setTextColor(ContextCompat.getColor(this, R.color.fontBlueLit));
        } else {
            tvAnswer.setBackgroundResource(R.drawable.study_sheet_red);
            tvAnswer.setTextColor(ContextCompat.getColor(this, R.color.fontRedLit));
        }
    }
}
