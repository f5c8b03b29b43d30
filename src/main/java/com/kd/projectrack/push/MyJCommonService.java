/*
 * Subclasses the JPush common service without adding or overriding anything.
 */
package com.kd.projectrack.push;

import cn.jpush.android.service.JCommonService;

public class MyJCommonService extends JCommonService {
}
