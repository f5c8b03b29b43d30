/*
 * Shows one quiz question and grades the user's pick. initView renders the question from the
 * fragment arguments and builds the option list through RyItem, with this fragment as the row
 * binder and click handler. Taps change each option's select flag and gather keys in selectOne.
 * Single-choice and true/false questions submit at once, while multi-choice waits for
 * bt_write_last. selectWrite sends the keys through mainPresenter, and onWriteSuccess either posts
 * an event carrying num or reveals the analysis panel and compares answers.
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
import com.blankj.utilcode.util.ToastUtils;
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
 * Shows one question from a list and submits the chosen option keys. setNum must run before
 * initView, because initView reads list, num and sum from the arguments setNum fills (a fragment the
 * system recreates gets them back). num is 1-based, so the current question is list.get(num - 1).
 */
public class WriteFragment extends BaseFragment<WriteBean.OptionsBean> implements WriteView {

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
    @BindView(R.id.ly_write_option)
    LinearLayout lyWriteOption;
    @BindView(R.id.tv_write_accuracy)
    TextView tvWriteAccuracy;
    @BindView(R.id.tv_write_fallibility)
    TextView tvWriteFallibility;
    @BindView(R.id.iv_write_title)
    ImageView ivWriteTitle;

    /**
     * Icon for the question type, picked in initView and drawn in front of the title text.
     */
    Drawable drawable;

    /**
     * sum is only displayed, as the total after the slash.
     */
    int num, sum;

    List<WriteBean> list;

    /**
     * Reassigned in every bind call to the row being bound, so it only means something inside
     * bind.
     */
    ImageView ivItemSelect;

    /**
     * answer is the last tapped key, selectOne the tapped keys run together (e.g. "AC"),
     * selectMore the same keys comma-joined ("A,C"), and selectAnswer the value last sent and
     * later shown as the user's answer.
     */
    String answer, selectOne, selectMore, selectAnswer;

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        num = getArguments().getInt("num");
        sum = getArguments().getInt("sum");
        list = (List<WriteBean>) getArguments().getSerializable("list");

        // Two leading spaces: the first is covered by the icon span, and the second leaves a gap
        // before the question text.
        SpannableString spannableString = new SpannableString("  " + list.get(num - 1).getQuestion());

        // Type 0 is single choice, 1 multiple choice and 2 true/false; only type 1 shows the
        // submit button, because the other two submit on the first tap.
        switch (list.get(num - 1).getType()) {
            case 0:
                tvWriteType.setText("单选");
                drawable = getResources().getDrawable(R.drawable.write_img_one_select);
                btWriteLast.setVisibility(View.GONE);
                break;
            case 1:
                tvWriteType.setText("多选");
                drawable = getResources().getDrawable(R.drawable.write_img_more_select);
                btWriteLast.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvWriteType.setText("判断");
                drawable = getResources().getDrawable(R.drawable.write_img_judge_select);
                btWriteLast.setVisibility(View.GONE);
                break;
        }

        // A Drawable's bounds start empty, so without this the span would have no size and draw
        // nothing.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // The span covers index 0 only, the first of the two padding spaces.
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWriteTitle.setText(spannableString);

        if (TextUtils.isEmpty(list.get(num - 1).getImage())) {
            ivWriteTitle.setVisibility(View.GONE);
        } else {
            Helper.getHelp().imageGlide(getActivity(),list.get(num - 1).getImage(),ivWriteTitle);
            ivWriteTitle.setVisibility(View.VISIBLE);
        }

        // StringUtils.isSpace is true for null or whitespace, so the activity's "title" extra wins
        // only when it holds visible text; otherwise the subject name is used.
        if (StringUtils.isSpace(getActivity().getIntent().getExtras().getString("title"))) {
            tvTitle.setText(list.get(num - 1).getSubject().getName());
        }else {
            tvTitle.setText(getActivity().getIntent().getExtras().getString("title"));
        }
        tvWriteAnalyseContent.setText(list.get(num - 1).getParsing());
        tvWriteSelectIndex.setText(String.valueOf(num));
        // For num 3 and sum 10 the footer reads "3" and " / 10".
        tvWriteSelectSum.setText(" / " + sum);

        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // The cast needs getOptions to return an ArrayList at runtime, or it throws
        // ClassCastException.
        arrayList = (ArrayList<WriteBean.OptionsBean>) list.get(num - 1).getOptions();

        // The returned adapter is kept in commonAdapter, which the click handler refreshes after
        // changing select flags.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 0, arrayList,
                recyclerWrite, getActivity(), false, R.layout.ry_write_select,
                1, RecyclerView.VERTICAL);

    }


    /**
     * Fills one option row: the key with a "、" suffix, then either the option image or its text,
     * then an icon for the select flag.
     */
    @Override
    public void bind(WriteBean.OptionsBean optionsBean, ViewHolder ryViewHolder, int position, int itemViewType) {
        super.bind(optionsBean, ryViewHolder, position, itemViewType);
        ryViewHolder.setText(R.id.tv_item_option, optionsBean.getKey() + "、");
        ImageView imageView = ryViewHolder.getView(R.id.mIvImage);
        // With an image the title view gets setGone(false) and no text; without one it gets
        // setGone(true) and the option value.
        if (!TextUtils.isEmpty(optionsBean.getImage())) {
            Helper.getHelp().imageGlide(getActivity(),optionsBean.getImage(),imageView);
            imageView.setVisibility(View.VISIBLE);
            ryViewHolder.setGone(R.id.tv_item_title, false);
        } else {
            imageView.setVisibility(View.GONE);
            ryViewHolder.setGone(R.id.tv_item_title, true);
            ryViewHolder.setText(R.id.tv_item_title, optionsBean.getValue());
        }

        ivItemSelect = ryViewHolder.getView(R.id.iv_item_select);

        // 0 means unselected; any other value shows the selected icon.
        if (optionsBean.getSelect() == 0) {
            ivItemSelect.setImageResource(R.drawable.home_img_write_select);
        } else {
            ivItemSelect.setImageResource(R.drawable.home_img_write_select_up);
        }

    }


    @Override
    public void onBindItemClick(View view, ViewHolder ryViewHolder, int position, int viewType) {
        super.onBindItemClick(view, ryViewHolder, position, viewType);
        // A visible analysis panel means the question is already graded, so later taps are
        // ignored.
        if (lyWriteAnalyse.getVisibility() == View.VISIBLE) {
            return;
        }
        answer = arrayList.get(position).getKey();
        // Single-choice and true/false clear every flag, mark the tapped row, store its key alone
        // and submit right away.
        if (list.get(num - 1).getType() == 0 || list.get(num - 1).getType() == 2) {
            for (WriteBean.OptionsBean optionsBean : arrayList) {
                optionsBean.setSelect(0);
            }
            arrayList.get(position).setSelect(1);
            commonAdapter.notifyDataSetChanged();
            selectOne = answer;
            selectWrite();
        } else {
            // Multi-choice toggles the row's flag and the key in selectOne. Tapping A then C gives
            // "AC"; tapping A again removes "A" and leaves "C".
            if (arrayList.get(position).getSelect() == 0) {
                arrayList.get(position).setSelect(1);
            } else {
                arrayList.get(position).setSelect(0);
            }
            commonAdapter.notifyDataSetChanged();

            if (StringUtils.isSpace(selectOne)) {
                selectOne = answer;
            } else {
                if (selectOne.contains(answer)) {
                    selectOne = selectOne.replace(answer, "").trim();
                } else {
                    selectOne = selectOne + answer;
                }
            }
        }
    }

    /**
     * Stores the values in the fields and in the arguments Bundle. The list is cast to ArrayList
     * for putSerializable, so callers must pass an ArrayList.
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

    @OnClick({R.id.bt_write_last,R.id.iv_write_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_write_last:
                // Submits only when at least one key is chosen; otherwise a toast asks for an
                // answer first.
                if (!StringUtils.isSpace(selectOne)) {
                    selectWrite();
                }else {
                    ToastUtils.showShort("请先选择答案!");
                }
                break;
            case R.id.iv_write_title:
                // Opens the image viewer with only "imgUrl" in the bundle; the viewer's
                // save-on-long-press checks a separate "imgName" extra.
                Bundle bundle = new Bundle();
                bundle.putString("imgUrl",list.get(num - 1).getImage());
                Helper.getHelp().Jump(getActivity(),WriteImgActivity.class,bundle);
                break;
        }
    }

    public void selectWrite() {
        // The request path ends with the current question's id.
        Url = "https://api.quizapp.example/api/user/question_bank/answer/" + list.get(num - 1).getId();
        if (selectOne.length() > 0) {
            // selectMore starts empty on every submit, so keys of a failed or repeated submit are
            // not sent again.
            selectMore = "";
            // Joins the chosen keys with commas, so "CA" becomes "C,A"; the keys keep their tap
            // order.
            for (int i = 0; i < selectOne.length(); i++) {
                if (StringUtils.isSpace(selectMore)) {
                    selectMore = selectOne.charAt(i) + "";
                } else {
                    selectMore = selectMore + "," + selectOne.charAt(i);
                }
            }
            selectAnswer = selectMore;
            hashMap.put("answer", selectAnswer);
        } else {
            selectAnswer = selectOne;
            hashMap.put("answer", selectAnswer);
        }
        // The presenter reads the answer from hashMap and reports back through onWriteSuccess.
        mainPresenter.writeRequest(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_write;
    }

    @Override
    public void onWriteSuccess(DataSource<WriteBean> dataSource) {
        selectMore = "";
        // Status 1 only posts the event with this question's num. Any other status shows the
        // user's answer, the correct answer and the explanation, and hides the submit button.
        if (dataSource.getData().getStatus() == 1) {
            EventBus.getDefault().post(new EventData(StaticClass.EVENT_BUS_GET_WRITE_LAST,num));
        } else {
            btWriteLast.setVisibility(View.GONE);
            tvWriteFallibility.setText(selectAnswer);
            lyWriteAnalyse.setVisibility(View.VISIBLE);
            lyWriteOption.setVisibility(View.VISIBLE);
            String answer = dataSource.getData().getAnswer();
            tvWriteAccuracy.setText(answer);

            boolean correct = true;
            // The answer counts as correct when both strings have equal length and every character
            // of the correct one, commas included, appears in the submitted one. For example,
            // "C,A" against "A,C" has length 3 on both sides and contains 'A', ',' and 'C', so it
            // is right whatever the order. A length mismatch is wrong at once.
            if (selectAnswer.length() == answer.length()) {
                for (int i = 0; i < answer.length(); i++) {
                    String key = answer.charAt(i) + "";
                    if (!selectAnswer.contains(key)) {
                        correct = false;
                        break;
                    }
                }
                if (correct) {
                    ToastUtils.showShort("试题答对啦");
                } else {
                    ToastUtils.showShort("试题已答错啦");
                }
            } else {
                ToastUtils.showShort("试题已答错啦");
            }
        }
    }

    @Override
    public void onWriteListSuccess(DataSource<List<WriteBean>> dataSource) {

    }
}
