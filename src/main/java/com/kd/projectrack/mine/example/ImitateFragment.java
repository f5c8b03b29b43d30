/*
 * Shows one exam question page and submits the chosen answer. initView picks the question at
 * 1-based num from the list, sets the type icon, text, optional image and parsing, and hands the
 * options to RyItem, which calls bind for each row and onBindItemClick for each tap. Taps build
 * selectOne. Single-choice and judge questions submit at once through selectWrite, while
 * multi-choice ones toggle keys until the last button submits. selectWrite picks the endpoint from
 * the host activity's type extra, puts the comma-joined answer in hashMap and calls the presenter;
 * on success, this page's num is posted on the event bus.
 */
package com.kd.projectrack.mine.example;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.WriteBean;
import com.kd.current.custom.VerticalImageSpan;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.current.view.WriteView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One question page. setNum must run before initView, because every lookup uses list.get(num - 1)
 * with a 1-based num; initView reads them from the arguments setNum fills, which a fragment the
 * system recreates gets back.
 */
public class ImitateFragment extends BaseFragment<WriteBean.ExercisesBean.OptionsBean> implements WriteView {


    @BindView(R.id.tv_write_type)
    TextView tvWriteType;
    @BindView(R.id.tv_write_title)
    TextView tvWriteTitle;
    @BindView(R.id.recycler_write)
    RecyclerView recyclerWrite;
    @BindView(R.id.bt_write_last)
    Button btWriteLast;
    @BindView(R.id.tv_write_select_index)
    TextView tvWriteSelectIndex;
    @BindView(R.id.tv_write_select_sum)
    TextView tvWriteSelectSum;
    @BindView(R.id.tv_write_analyse_content)
    TextView tvWriteAnalyseContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_write_analyse)
    LinearLayout lyWriteAnalyse;
    @BindView(R.id.iv_write_title)
    ImageView ivWriteTitle;

    /**
     * Selected option keys joined in tap order, such as AC; single and judge questions hold one
     * key.
     */
    String selectOne;
    String selectTxt;
    /**
     * Comma-joined form of selectOne, built for the request.
     */
    String selectMore;
    /**
     * Key of the option tapped last.
     */
    String answer;
    List<WriteBean> list;
    int num;
    int sum;
    Drawable drawable;
    ImageView ivItemSelect;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_write;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        num = getArguments().getInt("num");
        sum = getArguments().getInt("sum");
        list = (List<WriteBean>) getArguments().getSerializable("list");

        String info = "";
        // num is 1-based, so num 1 reads index 0; num 0, or a num above the list size, throws.
        WriteBean writeBean = list.get(num - 1);
        if (writeBean != null) {
            WriteBean.ExercisesBean exercisesBean = writeBean.getExercises();
            if (exercisesBean != null) {
                info = exercisesBean.getQuestion();
            }
            // Keeps the spanned text from reading null when the question is missing or empty.
            if (TextUtils.isEmpty(info)) {
                info = "";
            }
        }

        // The first space is replaced by the type icon through the span on 0..1. The second space
        // keeps a gap between the icon and the question text.
        SpannableString spanStr = new SpannableString("  " + info);
        // Type 0 is single, 2 is judge, and any other value is multi. Only multi shows the last
        // button, since the other two submit on tap.
        if (list.get(num - 1).getExercises().getType() == 0) {//单选
            tvWriteType.setText("单选");
            selectTxt = "单选";
            drawable = getResources().getDrawable(R.drawable.write_img_one_select);
            btWriteLast.setVisibility(View.INVISIBLE);
        } else if (list.get(num - 1).getExercises().getType() == 2) {//判断
            tvWriteType.setText("判断");
            selectTxt = "判断";
            drawable = getResources().getDrawable(R.drawable.write_img_judge_select);
            btWriteLast.setVisibility(View.INVISIBLE);
        } else {//多选
            selectTxt = "多选";
            tvWriteType.setText("多选");
            drawable = getResources().getDrawable(R.drawable.write_img_more_select);
            btWriteLast.setVisibility(View.VISIBLE);
        }
        // Bounds are set to the drawable's own size because the span draws within them; with unset
        // bounds nothing would be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spanStr.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWriteTitle.setText(spanStr);

        if (TextUtils.isEmpty(list.get(num - 1).getExercises().getImage())) {
            ivWriteTitle.setVisibility(View.GONE);
        } else {
            Helper.getHelp().imageGlide(getActivity(), list.get(num - 1).getExercises().getImage(), ivWriteTitle);
            ivWriteTitle.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(getActivity().getIntent().getExtras().getString("title"));
        tvWriteAnalyseContent.setText(list.get(num - 1).getExercises().getParsing());
        tvWriteSelectIndex.setText(String.valueOf(num));
        tvWriteSelectSum.setText(" / " + sum);

        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // The cast takes the list that getOptions returns, so the select flags set on taps live on
        // those option beans. That list must be an ArrayList or the cast throws.
        arrayList = (ArrayList<WriteBean.ExercisesBean.OptionsBean>) list.get(num - 1).getExercises().getOptions();
        commonAdapter = ryItem.boundControl(null, commonAdapter, 0, arrayList, recyclerWrite, getActivity(), false, R.layout.ry_write_select, 1, RecyclerView.VERTICAL);
    }

    @Override
    public void bind(WriteBean.ExercisesBean.OptionsBean data, ViewHolder holder, int position, int viewType) {
        super.bind(data, holder, position, viewType);

        holder.setText(R.id.tv_item_option, data.getKey() + "、");
        ImageView mIvImage = holder.getView(R.id.mIvImage);
        // An option with an image loads it into mIvImage. Otherwise the image is hidden and
        // tv_item_title gets the option value.
        if (!TextUtils.isEmpty(data.getImage())) {
            Helper.getHelp().imageGlide(getActivity(), data.getImage(), mIvImage);
            mIvImage.setVisibility(View.VISIBLE);
            holder.setGone(R.id.tv_item_title, false);
        } else {
            mIvImage.setVisibility(View.GONE);
            holder.setGone(R.id.tv_item_title, true);
            holder.setText(R.id.tv_item_title, data.getValue());
        }
        ivItemSelect = holder.getView(R.id.iv_item_select);
        // Select 0 draws the unselected icon; any other value draws the selected one.
        if (data.getSelect() == 0) {
            ivItemSelect.setImageResource(R.drawable.home_img_write_select);
        } else {
            ivItemSelect.setImageResource(R.drawable.home_img_write_select_up);
        }
    }

    @Override
    public void onBindItemClick(View v, ViewHolder holder, int position, int viewtype) {
        super.onBindItemClick(v, holder, position, viewtype);
        answer = arrayList.get(position).getKey();
        // Single and judge clear every flag, mark only the tapped option and submit at once, so
        // each tap sends one key.
        if (list.get(num - 1).getExercises().getType() == 0 || list.get(num - 1).getExercises().getType() == 2) {
            for (WriteBean.ExercisesBean.OptionsBean option : arrayList) {
                option.setSelect(0);
            }
            arrayList.get(position).setSelect(1);
            commonAdapter.notifyDataSetChanged();
            selectOne = answer;
            selectWrite();
        } else {
            // Multi toggles the tapped option's flag and its key in selectOne. With options A and
            // C, taps on A, C, A leave A, then AC, then C.
            if (arrayList.get(position).getSelect() == 0) {
                arrayList.get(position).setSelect(1);
            } else {
                arrayList.get(position).setSelect(0);
            }
            commonAdapter.notifyDataSetChanged();
            // isSpace treats null and whitespace-only as empty, so the first key starts the
            // string.
            if (StringUtils.isSpace(selectOne)) {
                selectOne = answer;
            } else {
                if (selectOne.indexOf(answer) != -1) {
                    selectOne = selectOne.replace(answer, "").trim();
                } else {
                    selectOne = selectOne + answer;
                }
            }
        }
    }

    /**
     * Keeps the fields and a Bundle in step. list must be an ArrayList, since putSerializable
     * receives it cast.
     */
    public void setNum(int num, int sum, List<WriteBean> list) {
        this.num = num;
        this.sum = sum;
        this.list = list;
        Bundle bundle = new Bundle();
        bundle.putInt("num", num);
        bundle.putInt("sum", sum);
        bundle.putSerializable("list", (ArrayList<WriteBean>) list);
        setArguments(bundle);
    }


    @OnClick({R.id.bt_write_last,  R.id.iv_write_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The last button submits whatever multi selection selectOne holds.
            case R.id.bt_write_last:
                selectWrite();
                break;

            // Tapping the question image opens WriteImgActivity with the image URL.
            case R.id.iv_write_title:
                Bundle bundle = new Bundle();
                bundle.putString("imgUrl", list.get(num - 1).getExercises().getImage());
                Helper.getHelp().Jump(getActivity(), WriteImgActivity.class, bundle);
                break;
        }
    }

    public void selectWrite() {
        // The type extra chooses one of three check endpoints, and the question's id ends each
        // URL. Any type other than the two checked here falls to simulate_exam.
        if (getActivity().getIntent().getExtras().getInt("type") == StaticClass.EVENT_BUS_GET_WRITE_TEST_RIGHT) {
            Url = "https://api.school.example/api/user/exam/check/" + list.get(num - 1).getId();
        } else if (getActivity().getIntent().getExtras().getInt("type") == StaticClass.EVENT_BUS_GET_WRITE_YEAR) {
            Url = "https://api.school.example/api/user/past_test_paper/check/" + list.get(num - 1).getId();
        } else {
            Url = "https://api.school.example/api/user/simulate_exam/check/" + list.get(num - 1).getId();
        }
        // Splits selectOne one character at a time, so "AC" becomes "A,C". selectMore starts empty
        // on every submit, so keys of a failed or repeated one are not sent again.
        if (selectOne != null && selectOne.length() > 0) {
            selectMore = "";
            // join the selected option keys with commas
            for (int i = 0; i < selectOne.length(); i++) {
                if (StringUtils.isSpace(selectMore)) {
                    selectMore = selectOne.charAt(i) + "";
                } else {
                    selectMore = selectMore + "," + selectOne.charAt(i);
                }
            }
            hashMap.put("answer", selectMore);
        } else {
            // A null or empty selectOne is put as it stands, so the answer may be sent empty or
            // null.
            hashMap.put("answer", selectOne);
        }
        // The presenter is called only after Url and the answer entry are set.
        mainPresenter.writeRequest(this);
    }


    @Override
    public void onWriteSuccess(DataSource<WriteBean> dataSource) {
        // Once a submit succeeds, posts EVENT_BUS_GET_WRITE_LAST carrying this page's 1-based num.
        selectMore = "";
        EventBus.getDefault().post(new EventData(StaticClass.EVENT_BUS_GET_WRITE_LAST, num));
    }

    /**
     * List results are not used on this page.
     */
    @Override
    public void onWriteListSuccess(DataSource<List<WriteBean>> dataSource) {

    }
}
