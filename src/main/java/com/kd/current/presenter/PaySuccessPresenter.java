/*
 * Requests a single string with URL, parameters and method taken from the view. On success it
 * passes the string to onPerfectInfoH5; otherwise it reports to onFail or onError with the
 * response code and message.
 */
package com.kd.current.presenter;

import com.kd.current.net.JsonCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.view.PaySuccessView;
import com.lzy.okgo.model.Response;

public class PaySuccessPresenter {

    public void getH5Url(PaySuccessView view){
        // JsonCallback<String> makes Gson read the body as a string value rather than a DataSource
        // wrapper.
        OkGoManager.getOkManager().requestType(view.getUrl(), view.getHashMap(), view.type(), new JsonCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                if(response.isSuccessful()){
                    view.onPerfectInfoH5(response.body());
                }else {
                    view.onFail(response.code(),response.message());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                view.onError(response.code(), response.message());
            }
        });
    }
}
