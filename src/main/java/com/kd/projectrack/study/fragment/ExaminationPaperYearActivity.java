/*
 * Lists the papers for the id passed in the start intent and opens the chosen paper in
 * WriteActivity. start() puts the id extra, and initView reads it, sets up the list and sends the
 * first request. Pull-to-refresh and load-more both send the same request again. The response
 * replaces the rows on page 1 and is appended on other pages. A tapped row's name and id are
 * forwarded in a Bundle.
 */
package com.kd.projectrack.study.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.net.JsonCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshActivity;
import com.kd.projectrack.mine.example.WriteActivity;
import com.lzy.okgo.model.Response;

/**
 * 真题模拟
 * 选择试卷
 */
public class ExaminationPaperYearActivity extends ReFreshActivity {

    @BindView(R.id.tool_recycler)
    RecyclerView mRecyclerView;
    private ExaminationPaperYearAdapter mAdapter;
    /**
     * Overwritten in initView by the "id" extra, which start() sets.
     */
    private String id ="";

    public static void start(Context context,String id) {
        Intent intent = new Intent(context, ExaminationPaperYearActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_examination_paper_year;
    }

    @Override
    protected void initView() {
        init("选择试卷");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new ExaminationPaperYearAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExaminationPaperYearEntity entity = mAdapter.getItem(position);
                if (entity == null)  return;
                Bundle bundle = new Bundle();
                // The paper's name fills both the title and the titleBig keys.
                bundle.putString("title", entity.name);
                bundle.putInt("type", StaticClass.EVENT_BUS_GET_WRITE_YEAR);
                bundle.putLong("time", -1);
                bundle.putString("id", entity.id);
                bundle.putString("titleBig", entity.name);
                Helper.getHelp().Jump(ExaminationPaperYearActivity.this, WriteActivity.class, bundle);
            }
        });
        // The empty-state view is hidden at the start, and nothing in this class shows it again.
        ryNull.setVisibility(View.GONE);
        id = getIntent().getStringExtra("id");
        // The loading dialog opened here is closed by loaDismiss in both the success and the error
        // callback.
        loadShow(getString(R.string.load_all_app));
        getData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getData();
    }

    @Override
    public void onLoadMore()
    {
        super.onLoadMore();
        getData();
    }

    // 按 id 查询试卷列表
    private void getData() {
        String rootUrl = "https://api.school.example/api/user/past_test_paper/";
        // The id becomes the last path segment, so id "12" gives .../past_test_paper/12. The page
        // number is not part of the URL.
        String url = rootUrl  +  id;
        OkGoManager.getOkManager().requestType(url, hashMap,getString(R.string.typeGet), new JsonCallback<ExaminationPaperYearEntity>() {
            @Override
            public void onSuccess(Response<ExaminationPaperYearEntity> response) {
                loaDismiss();
                // page decides whether the response replaces the list or is appended, and which
                // indicator is stopped.
                if (page == 1) {
                    toolSmart.finishRefresh();
                    // setNewData replaces every row, so a refresh discards any pages appended
                    // earlier.
                    mAdapter.setNewData(response.body().getData());
                } else {
                    // On later pages a null list is skipped, but the load-more indicator is still
                    // finished.
                    if (response.body().getData() != null) {
                        mAdapter.addData(response.body().getData());
                    }
                    toolSmart.finishLoadMore();
                }
            }

            @Override
            public void onError(Response<ExaminationPaperYearEntity> response) {
                // The refresh or load-more indicator is finished along with the loading dialog.
                super.onError(response);
                loaDismiss();
                if (page == 1) toolSmart.finishRefresh(); else toolSmart.finishLoadMore();
            }
        });
    }
}
