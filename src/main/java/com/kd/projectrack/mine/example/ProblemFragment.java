/*
 * Renders one question on a pager page: its title with a coloured type label, an optional image,
 * and its options as a list. setData must be called before the fragment is shown, because initView
 * reads the question back from the arguments bundle that setData writes. Tapping an option opens
 * ProblemDataActivity with the question id and that option's key and text, which that screen uses
 * to fetch the analysis.
 */
package com.kd.projectrack.mine.example;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kd.current.bean.WriteBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;
import com.kd.projectrack.base.BaseFragment;

import java.util.ArrayList;

public class ProblemFragment extends BaseFragment<WriteBean.OptionsBean> {
    @BindView(R.id.mIvImage)
    ImageView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_problem;
    }

    @BindView(R.id.recycler_problem)
    RecyclerView recyclerProblem;
    /**
     * Set by setData and again from the arguments in initView; onBindItemClick reads its id.
     */
    private WriteBean mWriteBean;

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {

        String type = "";

        // The question comes from the arguments setData filled, which a fragment the system
        // recreates gets back too. Types outside 0 to 3 leave type empty and the title plain.
        mWriteBean = (WriteBean) getArguments().getSerializable("writeBean");
        switch (mWriteBean.getType()) {
            case 0://单选题
                type = "（单选题）";
                break;
            case 1://多选题
                type = "（多选题）";
                break;
            case 2://判断题
                type = "（判断题）";
                break;
            case 3://主观题
                type = "（主观题）";
                break;
        }
        if (TextUtils.isEmpty(type)) {
            mTvTitle.setText(mWriteBean.getQuestion());
        } else {
            // Each label is an opening full-width bracket, three characters and a closing bracket,
            // so the span from 1 to 4 (end exclusive) colours just indexes 1, 2 and 3, the
            // characters inside the brackets.
            String content = type + mWriteBean.getQuestion();
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#407ed7")), 1, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvTitle.setText(spannableString);
        }
        // The image view is hidden with GONE when there is no image URL, so it takes no space.
        if (!TextUtils.isEmpty(mWriteBean.getImage())) {
            mIvImage.setVisibility(View.VISIBLE);
            Helper.getHelp().imageGlide(getContext(), mWriteBean.getImage(), mIvImage);
        } else {
            mIvImage.setVisibility(View.GONE);
        }

        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // The cast needs getOptions to return an ArrayList; any other List type throws
        // ClassCastException. The adapter shows this same list, so click positions index into it.
        arrayList = (ArrayList<WriteBean.OptionsBean>) mWriteBean.getOptions();
        commonAdapter = ryItem.boundControl(null, commonAdapter, 0, arrayList, recyclerProblem, getContext(),
                true, R.layout.item_problem, 1, RecyclerView.VERTICAL);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void bind(WriteBean.OptionsBean optionsBean, ViewHolder holder, int position, int viewType) {
        super.bind(optionsBean, holder, position, viewType);
        // Each row reads as the option key, the 、 separator, then the option text.
        holder.setText(R.id.tv_item_contact_title, optionsBean.getKey() + "、" + optionsBean.getValue());

    }

    @Override
    public void onBindItemClick(View v, ViewHolder holder, int position, int viewType) {
        super.onBindItemClick(v, holder, position, viewType);

        Bundle bundle = new Bundle();
        // The id is sent as a string, so question 42 becomes "42"; ProblemDataActivity reads id,
        // code and name as strings.
        bundle.putString("id", mWriteBean.getId() + "");
        bundle.putString("code", arrayList.get(position).getKey());
        bundle.putString("name", arrayList.get(position).getValue());
        Helper.getHelp().Jump(getContext(), ProblemDataActivity.class, bundle);
    }

    public void setData(WriteBean writeBean) {
        mWriteBean = writeBean;
        Bundle bundle = new Bundle();
        // putSerializable requires WriteBean to be Serializable; initView relies on this bundle,
        // not on the field set above.
        bundle.putSerializable("writeBean", writeBean);
        setArguments(bundle);
    }
}
