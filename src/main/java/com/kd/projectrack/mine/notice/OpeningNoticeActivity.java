/*
 * Shows a list of class-opening notices loaded from a remote enrollment-plan endpoint and opens a
 * notice's detail page when a row is tapped. initView sets the screen title and an empty list,
 * binds the RyItem helper to this activity, shows a loading indicator and then calls getData.
 * getData sends a GET request through OkGoManager. A 200 response either fills the adapter with
 * the returned list or, for a null or empty list, shows the empty-state view. bind writes each
 * row's title, and onBindItemClick reads the tapped entry from arrayList, so arrayList must stay
 * the list the adapter displays.
 */
package com.kd.projectrack.mine.notice;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.kd.current.bean.DataSource;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.net.JsonCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.mine.myorder.WebHomeActivity;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OpeningNoticeActivity extends AppActivity<OpeningNoticeEntity> {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_null_describe)
    public TextView tvNullDescribe;
    @BindView(R.id.ry_null)
    public RelativeLayout ryNull;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_opening_notice;
    }

    @Override
    protected void initView() {
        init("开班公告");
        arrayList = new ArrayList<>();
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        // The adapter that boundControl returns is stored in commonAdapter, and that is the
        // adapter getData later feeds.
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, mRecyclerView, this, true, R.layout.item_open_notice, 1, RecyclerView.VERTICAL);
        // Only the text is set here; the empty-state view is made visible by getData alone.
        tvNullDescribe.setText("暂无近期开班公告");
        loadShow(getString(R.string.load_all_app));
        // The request is sent last, so the adapter and views exist before any response arrives.
        getData();

    }

    private void getData() {

        OkGoManager
                .getOkManager()
                .requestType("https://api.training-center.example/api/recruit_student/enrollment_plan",
                        new HashMap<>(),
                        getString(R.string.typeGet),
                        new JsonCallback<DataSource<List<OpeningNoticeEntity>>>() {
                            @Override
                            public void onSuccess(Response<DataSource<List<OpeningNoticeEntity>>> response) {
                                // A code other than 200 leaves the list unchanged and only hides
                                // the loading indicator.
                                if (response.body().getCode() == 200) {
                                    // A null data field or an empty list shows the empty-state view.
                                    if (response.body().getData()==null||response.body().getData().size()==0){
                                        ryNull.setVisibility(View.VISIBLE);
                                        loaDismiss();
                                        return;
                                    }
                                    // arrayList is replaced rather than filled, so later item
                                    // clicks index the same list that was handed to the adapter.
                                    arrayList = (ArrayList<OpeningNoticeEntity>) response.body().getData();
                                    commonAdapter.setData(arrayList);
                                    commonAdapter.notifyDataSetChanged();

                                }
                                loaDismiss();
                            }

                            @Override
                            public void onError(Response<DataSource<List<OpeningNoticeEntity>>> response) {
                                // After an error only the indicator is hidden; the empty-state
                                // view stays hidden and the list stays empty.
                                super.onError(response);
                                loaDismiss();
                            }
                        }

                );


    }

    @Override
    public void bind(OpeningNoticeEntity openingNoticeEntity, ViewHolder holder, int i, int viewType) {
        super.bind(openingNoticeEntity, holder, i, viewType);
        holder.setText(R.id.mTvTitle, openingNoticeEntity.title);
    }

    @Override
    public void onBindItemClick(View view, ViewHolder holder, int i, int viewType) {
        super.onBindItemClick(view, holder, i, viewType);
        // Position i indexes arrayList directly; for example, tapping the third row reads
        // arrayList.get(2).
        OpeningNoticeEntity item = arrayList.get(i);
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putString("name", "开班公告详情");
            // The detail page receives a fixed title and the notice's detail_url.
            bundle.putString("url", item.detail_url);
            Helper.getHelp().Jump(this, WebHomeActivity.class, bundle);
        }
    }
}
