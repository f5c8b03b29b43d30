/*
 * Runs a ZXing camera scanner that reads a JSON payload from a QR code. A payload with status 2
 * ends a lesson with a toast. Any other status opens the student info screen with the time, status
 * and course id. The camera follows the activity's visibility: it starts in onStart and stops in
 * onStop. Failed reads restart spotting so the user can scan again.
 */
package com.kd.projectrack.mine.card;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class QRCodeActivity extends AppActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingview)
    ZXingView zxingview;
    /**
     * These fields are filled from the last decoded payload and are only read within the same scan
     * callback.
     */
    String time, courses_offline_id;
    int status;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initView() {
        init("扫一扫");
        zxingview.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting in onStart and stopping in onStop means the camera is released whenever the
        // screen is hidden and reopened when it returns.
        zxingview.startCamera();  //打开相机开启扫描
        zxingview.showScanRect(); //显示扫描框
        zxingview.startSpot();    //提示扫描
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera(); //关闭相机
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();  //销毁二维码扫描控件
        super.onDestroy();
    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // A null, empty or whitespace-only result is rejected without parsing, and spotting is
        // restarted so the scanner keeps looking.
        if (StringUtils.isSpace(result)) {
            ToastUtils.showShort("没有读出该学员信息");
            zxingview.startSpot();
        } else {
            try {
                // All three keys must be present. For example, a payload with "status":2 shows a
                // toast and closes, while "status":1 forwards all three values. A missing key or
                // non-JSON text raises JSONException, which is handled below.
                JSONObject object = new JSONObject(result);
                time = object.getString("time");
                status = object.getInt("status");
                courses_offline_id = object.getString("courses_offline_id");
                if (status == 2) {
                    ToastUtils.showShort("下课成功");
                    finish();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "听课信息");
                    bundle.putString("time", time);
                    // The status is turned into a string because the receiving screen reads every
                    // extra with getString.
                    bundle.putString("status", status + "");
                    bundle.putString("courses_offline_id", courses_offline_id);
                    Helper.getHelp().Jump(this, StudentInfoActivity.class, bundle);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.showShort("没有读出该学员信息");
                zxingview.startSpot();
            }
        }
        // The device vibrates after every decoded result, whether it was accepted or rejected.
        vibrate();
    }

    public boolean isNumeric(String str) {
        // The pattern allows any run of digits, including none. So "123" and "" return true, while
        // "12a" returns false.
        Pattern pattern = Pattern.compile("[0-9]*");
        if (!pattern.matcher(str).matches()) {
            return false;
        }
        return true;
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("TAG", "打开相机出错");
    }
}
