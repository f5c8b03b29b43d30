package com.kd.projectrack.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.util.EventData;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * Alipay payment: the SDK call blocks, so it runs on its own thread, and the result is handled
 * back on the main thread. Status 9000 (paid) posts EventData 2000; anything else only shows a
 * toast.
 */
public class PayZFB {
    private Activity activity;

    public PayZFB(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param orderInfo the signed order string from the server
     */
    public void payZfb(final String orderInfo) {
        // Each call starts its own thread; payV2 then blocks that thread, not the main one.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(activity);
                final Map<String, String> result = payTask.payV2(orderInfo, true);
                // The event and the toast are issued on the UI thread, through the activity given
                // to the constructor.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // TextUtils.equals is null-safe, so a result without resultStatus falls to
                        // the toast.
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            EventBus.getDefault().post(new EventData(2000));
                        } else {
                            ToastUtils.showShort("支付未完成");
                        }
                    }
                });
            }
        }).start();
    }
}
