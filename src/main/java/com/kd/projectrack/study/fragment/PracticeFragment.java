/*
 * Practice screen that lists exercise entries in a vertical recycler. setInfo stores the list, and
 * initView hands it to a new PracticeAdapter. A setInfo call after initView only replaces the
 * field and does not reach the adapter, so it must come before the view is created.
 */
package com.kd.projectrack.study.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.MineBean;
import com.kd.current.bean.ShopTitleBean;
import com.kd.current.dapter.CustomLinearLayoutManager;
import com.kd.projectrack.R;
import com.kd.projectrack.base.BaseLazyFragment;
import com.kd.projectrack.util.PracticeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 练习界面
 */
public class PracticeFragment extends BaseLazyFragment<ShopTitleBean> implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_practice)
    RecyclerView recyclerPractice;
    List<MineBean.ExercisesBean> exercisesBeans;
    int select = -1;
    private PracticeAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_practice;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) return;
        isPrepared = false;
    }

    @Override
    protected void initView(View rootView, @Nullable Bundle savedInstanceState, ViewGroup container) {
        // The isPrepared flag set here is cleared by the first lazyLoad that runs while the
        // fragment is visible.
        isPrepared = true;
        arrayList = new ArrayList<>();
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getActivity(), 1, RecyclerView.VERTICAL, false);
        manager.setScrollEnabled(true);
        recyclerPractice.setLayoutManager(manager);
        // Every item animation duration is set to zero and change animations are turned off, so
        // rows update in place without fading or sliding when their data changes.
        recyclerPractice.getItemAnimator().setAddDuration(0);
        recyclerPractice.getItemAnimator().setChangeDuration(0);
        recyclerPractice.getItemAnimator().setMoveDuration(0);
        recyclerPractice.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerPractice.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new PracticeAdapter(exercisesBeans);
        mAdapter.bindToRecyclerView(recyclerPractice);
    }

    public void setInfo(List<MineBean.ExercisesBean> exercisesBeans) {
        this.exercisesBeans = exercisesBeans;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
