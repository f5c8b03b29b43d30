// Stand-in for PayTask (com.alipay.sdk.app, Alipay SDK): only what this app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * There is no Alipay here: every payment comes back unpaid (6001, the user left the payment)
 * unless a test has set the answer to paid (9000).
 */
public class PayTask {
    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK, so it must not run on the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            result.put("resultStatus", "9000");
            // Echoes the order string here; Alipay returns its own signed response.
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }

    /** For tests only: true makes the following payments answer paid. */
    public static void answerPaidForTest(boolean paid) {
        answerPaid = paid;
    }
}
