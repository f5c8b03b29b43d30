/*
 * Lists the user's exams of one type in a refreshable, paged list. setType stores the type in the
 * fragment's arguments, and initView reads it back and builds the adapter. lazyLoad fetches the
 * first page only once the view is prepared and visible. Refresh and load-more both send the same
 * request with this type, and onExamListSuccess replaces the rows on page 1 or appends later
 * pages. Tapping a row opens TestDataActivity with the exam id and this type.
 */
package com.kd.projectrack.mine.mytest;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.MyExamBean;
import com.kd.current.util.Helper;
import com.kd.current.view.MyExamView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshFragment;

import java.util.ArrayList;
import java.util.List;

public class MyTestFragment extends ReFreshFragment<MyExamBean> implements MyExamView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tool_recycler)
    RecyclerView toolRecycler;
    private MyTestAdapter mMyTestAdapter;

    int type;

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        // Marks the view as ready so lazyLoad may fetch; lazyLoad clears the flag again, so the
        // first page is requested once per created view.
        isPrepared = true;
        // from the arguments setType filled, which a fragment the system recreates gets back too
        type = getArguments().getInt("type");
        arrayList = new ArrayList<>();
        mMyTestAdapter = new MyTestAdapter(arrayList);
        toolRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        toolRecycler.setAdapter(mMyTestAdapter);
        mMyTestAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags come from the base fragment, and loading waits until the views exist and the
        // page is on screen.
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;
        loadShow(getString(R.string.load_all_app));
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_test;
    }

    /**
     * Must be called before the fragment is attached, since setArguments is refused once the
     * fragment's state is saved; initView reads the value from these arguments.
     */
    public void setType(int type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    public String type() {
        return getString(R.string.typeGet);
    }

    /**
     * Uses the base class's Url and hashMap, and writes the type parameter each time, so every
     * page request carries this page's exam type.
     */
    private void setapi_user_exam() {
        Url = "https://api.school.example/api/user/exam/index";
        hashMap.put("type", String.valueOf(type));
        mainPresenter.myexam(this);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        setapi_user_exam();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        setapi_user_exam();
    }

    @Override
    public void onExamListSuccess(DataSource<List<MyExamBean>> source) {
        loaDismiss();
        // page is kept by the base class and is 1 on a refresh. In that case the rows are
        // replaced, and the empty view shows when nothing came back.
        if (page == 1) {
            toolSmart.finishRefresh();
            if (source.getData() == null || source.getData().size() == 0) {
                ryNull.setVisibility(View.VISIBLE);
            } else {
                ryNull.setVisibility(View.GONE);
            }
            mMyTestAdapter.setNewData(source.getData());
        } else {
            // An empty page means there is no more data.
            if (source.getData() == null || source.getData().size() == 0) {
                toolSmart.finishLoadMoreWithNoMoreData();
            }
            // Runs even after the no-more-data finish, so the load-more state is closed either
            // way.
            toolSmart.finishLoadMore();
            if (source.getData() != null) {
                mMyTestAdapter.addData(source.getData());
            }
        }

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyExamBean item = mMyTestAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // TestDataActivity builds its request from the id, and uses type to choose which parts of
        // the screen to show.
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getId() + "");
        bundle.putInt("type", type);
        if (type == 0) {
            Helper.getHelp().Jump(getActivity(), TestDataActivity.class,bundle);
        } else {
            Helper.getHelp().Jump(getActivity(), TestDataActivity.class,bundle);
        }

    }
}
