/*
 * Shows one question's explanation together with the answer the user picked. start packs a
 * ReportDetailEntity and the answer string into the intent, and initView reads them back to fill
 * the subject, type icon, question text, optional image, options list, correct answer and
 * explanation. bind draws each option and marks it as chosen when its key occurs anywhere in the
 * user's answer string.
 */
package com.kd.projectrack.mine.example;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

import java.util.ArrayList;

/**
 * 试题报告解析
 */
public class ReportDetailActivity extends AppActivity<ReportDetailEntity.OptionsEntity> {

    @BindView(R.id.tv_title)
    TextView tv_title;//科目名称

    @BindView(R.id.tv_write_type)
    ImageView tv_write_type;//题目类型    0单选 1多选 2 判断

    @BindView(R.id.tv_write_title)
    TextView tv_write_title;//题目内容

    @BindView(R.id.iv_write_title)
    ImageView iv_write_title;//题目图片

    @BindView(R.id.recycler_write)
    RecyclerView recycler_write;//选项

    @BindView(R.id.tv_write_accuracy)
    TextView tv_write_accuracy;//正确答案

    @BindView(R.id.tv_write_fallibility)
    TextView tv_write_fallibility;//用户答案

    @BindView(R.id.tv_write_analyse_content)
    TextView tv_write_analyse_content;//解析

    private ReportDetailEntity mDetailEntity;
    private String selectAnswer;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_report_detail;
    }

    @Override
    protected void initView() {
        init("试题解析");
        // Both extras are those written by start, and they must be present before any field is
        // read.
        mDetailEntity = (ReportDetailEntity) getIntent().getSerializableExtra("data");
        selectAnswer = getIntent().getStringExtra("selectAnswer");

        tv_title.setText(mDetailEntity.subject.name);

        // Types 0, 1 and 2 each pick an icon. Any other value leaves the ImageView with whatever
        // image the layout gives it.
        switch (mDetailEntity.type){
            case 0:
                tv_write_type.setImageResource(R.drawable.write_img_one_select);
                break;
            case 1:
                tv_write_type.setImageResource(R.drawable.write_img_more_select);
                break;
            case 2:
                tv_write_type.setImageResource(R.drawable.write_img_judge_select);
                break;
        }

        tv_write_title.setText(mDetailEntity.question);
        // An empty or null image path hides the view, so no blank space is left for the picture.
        if(TextUtils.isEmpty(mDetailEntity.image)) iv_write_title.setVisibility(View.GONE);
        else {
            Helper.getHelp().imageGlide(this, mDetailEntity.image,iv_write_title);
            iv_write_title.setVisibility(View.VISIBLE);
        }

        ryItem = new RyItem();
        ryItem.setBinding(this);
        // Options are shown in the order the server sent them.
        arrayList = (ArrayList<ReportDetailEntity.OptionsEntity>) mDetailEntity.options;
        commonAdapter = ryItem.boundControl(null, commonAdapter, 0, arrayList, recycler_write, this, false, R.layout.ry_write_select, 1, RecyclerView.VERTICAL);

        // With an empty answer, the field keeps its layout text and is not overwritten.
        if(!TextUtils.isEmpty(mDetailEntity.answer))
            tv_write_accuracy.setText(mDetailEntity.answer);
        tv_write_fallibility.setText(selectAnswer);
        tv_write_analyse_content.setText(mDetailEntity.parsing);
    }

    @Override
    public void bind(final ReportDetailEntity.OptionsEntity entity, final ViewHolder holder, int position, int type) {
        super.bind(entity, holder, position, type);
        holder.setText(R.id.tv_item_option,entity.key);
        holder.setText(R.id.tv_item_title,entity.value);
        ImageView iv_select = holder.getView(R.id.iv_item_select);
        // Matching is by substring. For an answer "AC", options "A" and "C" get the selected icon
        // and "B" gets the plain one.
        if(selectAnswer.indexOf(entity.key) != -1) iv_select.setImageResource(R.drawable.home_img_write_select_up);
        else iv_select.setImageResource(R.drawable.home_img_write_select);
    }

    /**
     * The entity travels through the intent as a Serializable, so every nested class it holds must
     * also be Serializable.
     */
    public static void start(Context context,ReportDetailEntity detailEntity,String myAnswer) {
        Intent intent = new Intent(context, ReportDetailActivity.class);
        intent.putExtra("data", detailEntity);
        intent.putExtra("selectAnswer", myAnswer);
        context.startActivity(intent);
    }
}
