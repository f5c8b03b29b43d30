/*
 * Shows the agreements for one specialty and lets the user accept them before paying. initView
 * reads specialty_id from the launch extras, wires the list and the two buttons, then getData
 * fetches the agreements by GET into AgreementListAdapter. Tapping a row opens its show_url in
 * WebHomeActivity. Confirming passes the received extras unchanged to PaymentMethod and closes
 * this screen, while declining only closes it.
 */
package com.kd.projectrack.type.agreement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kd.current.bean.DataSource;
import com.kd.current.net.JsonCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.mine.myorder.WebHomeActivity;
import com.kd.projectrack.type.paymentmethod.PaymentMethod;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

public class AgreementListActivity extends AppActivity {
    private AgreementListAdapter mAdapter;

    /**
     * Copies every entry of the given bundle into the launch intent, so callers pass specialty_id
     * and whatever the payment step needs in one bundle.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AgreementListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_agreement_list;
    }


    /**
     * Last path segment of the agreement request; set from the extras in initView before getData
     * runs.
     */
    private String specialty_id = "";

    @Override
    protected void initView() {

        init("协议列表");
        specialty_id = getIntent().getExtras().getString("specialty_id");
        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new AgreementListAdapter();
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem yields null for a position outside the data, hence the check before
                // building the detail bundle.
                AgreementListEntity entity = mAdapter.getItem(position);
                if (entity != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name", "协议详情");
                    bundle.putString("url", entity.show_url);
                    Helper.getHelp().Jump(AgreementListActivity.this, WebHomeActivity.class, bundle);
                }
            }
        });
        findViewById(R.id.mTvNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.mTvYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands on the same extras this screen was started with, so values such as
                // order_id from the sign-up screen reach the payment screen.
                Helper.getHelp().Jump(AgreementListActivity.this, PaymentMethod.class, getIntent().getExtras());
                finish();
            }
        });
        getData();
    }

    private void getData() {

        String url = "https://api.enrollment-service.example/api/recruit_student/agreement/" + specialty_id;
        final HashMap<String, String> params = new HashMap<String, String>();
        // Sends a GET with an empty parameter map; the callback replaces the adapter data on
        // success.
        OkGoManager.getOkManager().requestType(url, params, getString(R.string.typeGet), new JsonCallback<DataSource<List<AgreementListEntity>>>() {
            @Override
            public void onSuccess(Response<DataSource<List<AgreementListEntity>>> response) {
                // Returns early when finishActivity() reports true, before any view or adapter is
                // touched.
                if (finishActivity()) return;
                // Only a body code of 200 replaces the list; any other code goes to the base
                // failure handling with the server message.
                if (codeType(response.body().getCode())) {
                    mAdapter.setNewData(response.body().getData());
                } else {
                    onFailHandler(response.body().getCode(), response.body().getMsg());
                }
            }

            @Override
            public void onError(Response<DataSource<List<AgreementListEntity>>> response) {
                super.onError(response);
                onErrorHandler(response.code(), response.message());
            }
        });
    }

    private void onErrorHandler(int code, String msg) {
        onError(code, msg);
    }

    private void onFailHandler(int code, String msg) {
        onFail(code, msg);
    }

    /**
     * Maps a response body code to success: 200 is true, while 402 and every other code are false.
     */
    public boolean codeType(int code) {
        switch (code) {
            case 200:
                return true;

            case 402:
                return false;
            default:
                return false;

        }
    }
}
