/*
 * Splash screen. It starts X5 web-core initialization, waits 2.5 seconds through a handler
 * message, then opens the guide on first run or the main screen otherwise, and finishes itself.
 * The first-run state is a boolean in the private "firstApp" preferences; it reads true until
 * setFirstApp stores false, and MainActivity also reads it. mContext serves as an alive flag: set
 * in initView and cleared in onDestroy.
 */
package com.kd.projectrack;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.kd.projectrack.base.AppActivity;
import com.tencent.smtt.sdk.QbSdk;

/**
 * 开机启动
 */
public class StartActivity extends AppActivity implements Handler.Callback {

    private Context mContext;   //上下文环境
    /**
     * Created with this activity as callback, so the delayed message lands in handleMessage.
     */
    private Handler mHandler = new Handler(this);


    /**
     * 保存是否第一人使用状态
     * @param context
     */
    public static void setFirstApp(Context context){
        // commit writes to disk synchronously before returning, unlike apply.
        SharedPreferences mSharedPreferences = context.getSharedPreferences("firstApp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("firstApp", false);
        editor.commit();
    }

    /**
     * 获取是否第一次使用
     * @param context
     * @return 是否第一次使用
     */
    public static boolean getFirstApp(Context context){
        SharedPreferences mSharedPreferences = context.getSharedPreferences("firstApp", Context.MODE_PRIVATE);  //私有数据
        // A missing key reads as true, so a fresh install counts as first use.
        return mSharedPreferences.getBoolean("firstApp", true);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_start;
    }


    @Override
    protected void initView() {
        initX5();
        mContext = this;
        // The 2500 ms delay is how long the splash stays before moving on.
        mHandler.sendEmptyMessageDelayed(1000,2500);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // After onDestroy mContext is null, so a delayed message arriving then opens no screen.
        if(mContext != null){  //页面未销毁
            final boolean firstApp = getFirstApp(getApplicationContext());
            if (firstApp){  //首次使用，进入引导页
                startActivity(new Intent(this, NavActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mContext = null;
    }

    /**
     * 初始化X5内核
     */
    private void initX5() {
        // 初始化X5内核,使用预加载 功能
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean loaded) {
                // The load result is only logged; nothing waits on it before leaving the splash.
                Log.e("initX5", "X5内核是否加载成功：" + loaded);
            }
        });

    }
}
