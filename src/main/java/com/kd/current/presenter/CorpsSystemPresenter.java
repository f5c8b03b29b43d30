/*
 * Fetches the corps system list through the shared OkGoManager, taking URL, parameters and method
 * from the view. It routes the parsed DataSource to at most one view callback. A finished view
 * ends the success path silently. A missing body is reported as an error, a code that codeType
 * accepts as success, and anything else as a failure with the server's code and message.
 */
package com.kd.current.presenter;

import android.content.Context;

import com.kd.current.bean.CorpsSystemBean;
import com.kd.current.bean.DataSource;
import com.kd.current.net.JsonCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.view.CorpsSystemView;
import com.lzy.okgo.model.Response;

import java.util.List;

public class CorpsSystemPresenter implements CorpsSystemModel  {


    private Context mContext;

    public CorpsSystemPresenter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getCorpsSystemList(CorpsSystemView corpsSystemView) {
        OkGoManager.getOkManager().requestType(corpsSystemView.getUrl(), corpsSystemView.getHashMap(), corpsSystemView.type(), new JsonCallback<DataSource<List<CorpsSystemBean>>>() {
            @Override
            public void onSuccess(Response<DataSource<List<CorpsSystemBean>>> response) {

                // This check comes first so a closed screen gets no success-path callbacks; the
                // onError path below does not check it and still reaches the view.
                if(corpsSystemView.finishActivity())
                    return;
                else if(response.body() == null)
                    corpsSystemView.onError(response.code(), response.message());
                else if(codeType(response.body().getCode())){
                    corpsSystemView.onCorpsSystemListSuccess(response.body());
                }else {
                    corpsSystemView.onFail(response.body().getCode(),response.body().getMsg());
                }
            }
            @Override
            public void onError(Response<DataSource<List<CorpsSystemBean>>> response) {
                super.onError(response);
                corpsSystemView.onError(response.code(),response.message());
            }
        });
        
    }


    /**
     * 请求结果
     *
     * @param code
     * @return
     */
    public boolean codeType(int code) {
        // Only 200 yields true; 402 and every other code, e.g. 500, leave access false.
        boolean access = false;
        switch (code) {
            case 200:
                access = true;
                break;

            case 402:
                access = false;
                break;
        }
        return access;
    }
}
