/*
 * Shows one notice in full. start() puts the notice id into the launching Intent, and initView
 * fetches the detail for that id and fills the title, time and description views. The request runs
 * behind a loading dialog that is dismissed on both success and error. The views are filled only
 * when the response code is 200.
 */
package com.kd.projectrack.mine.inotice;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.kd.current.bean.DataSource;
import com.kd.current.net.JsonCallback;
import com.kd.current.net.OkGoManager;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

/**
 * Des:详情
 */
public class NoticeDetailActivity extends AppActivity {

    @BindView(R.id.mTvMsgTitle)
    TextView mTvMsgTitle;
    @BindView(R.id.mTvMsgTime)
    TextView mTvMsgTime;
    @BindView(R.id.mTvMsgContent)
    TextView mTvMsgContent;

    /**
     * The id travels as a String extra under the key "id". The list fragments convert their
     * numeric ids with "" + id before calling this.
     */
    public static void start(Context mContext, String id) {
        Intent intent = new Intent(mContext, NoticeDetailActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void initView() {
        init("我的通知");
        getDetailData();
    }

    private void getDetailData() {
        loadShow(getString(R.string.load_all_app));
        // The id is appended straight to the path. String concatenation turns a missing extra into
        // the text "null".
        String url = "https://api.notice-demo.example/api/notification/notification/detail/" + getIntent().getStringExtra("id");
        OkGoManager.getOkManager().requestType(url, new HashMap<>(), getString(R.string.typeGet), new JsonCallback<DataSource<NoticeDetailEntity>>() {
            @Override
            public void onSuccess(Response<DataSource<NoticeDetailEntity>> response) {
                loaDismiss();
                // For any other code the views keep their layout contents and no message is shown.
                if (response.body().getCode() == 200) {
                    NoticeDetailEntity entity = response.body().getData();
                    mTvMsgTitle.setText(entity.title);
                    mTvMsgTime.setText(entity.created_at);
                    mTvMsgContent.setText(entity.description);
                }
            }

            @Override
            public void onError(Response<DataSource<NoticeDetailEntity>> response) {
                super.onError(response);
                loaDismiss();
            }
        });
    }
}
