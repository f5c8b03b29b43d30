package com.kd.projectrack.base;

/**
 * 基础Activity (同 AppActivity)
 */
public abstract class BaseActivity extends AppActivity {
}
