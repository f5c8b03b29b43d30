/*
 * Callback pair that a countdown uses to report time updates and its end.
 */
package com.kd.current.util;

public interface WriteFinish {

    void onTimeIng(long time);//时间进行中

    void onTimeFinish();//倒计时完成
}
