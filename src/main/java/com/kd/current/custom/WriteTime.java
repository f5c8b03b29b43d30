/*
 * Counts down a fixed duration, writing the remaining time into a TextView on each tick and
 * passing it to a WriteFinish callback. On completion it shows zero, shows a toast and calls
 * onTimeFinish. Nothing runs until the caller starts the timer.
 */
package com.kd.current.custom;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;
import android.widget.Toast;

import com.kd.current.util.WriteFinish;

import java.util.Locale;

/**
 * 答题倒计时：TextView 显示剩余时间（mm:ss，超过一小时 HH:mm:ss）
 */
public class WriteTime extends CountDownTimer {

    private TextView textView;
    private Context context;
    private WriteFinish writeFinish;

    public WriteTime(long millisInFuture, long countDownInterval, TextView textView, Context context, WriteFinish writeFinish) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
        this.writeFinish = writeFinish;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText(format(millisUntilFinished));
        writeFinish.onTimeIng(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        textView.setText(format(0));
        Toast.makeText(context, "答题时间已到", Toast.LENGTH_SHORT).show();
        writeFinish.onTimeFinish();
    }

    private String format(long millis) {
        // Milliseconds are truncated to whole seconds. 3725000 ms gives 1 h 2 min 5 s and
        // "01:02:05", while 125000 ms gives "02:05" because the hour part is dropped when it is 0.
        long seconds = millis / 1000;
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }
}
