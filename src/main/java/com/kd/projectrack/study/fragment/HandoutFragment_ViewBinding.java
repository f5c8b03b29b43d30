/*
 * Binds HandoutFragment's webInfo to the web_info view, and fails with a message naming the field
 * if the view is missing or of another type. unbind clears the field and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.kd.projectrack.study.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.current.custom.SPWebView;
import com.kd.projectrack.R;

public class HandoutFragment_ViewBinding implements Unbinder {
  private HandoutFragment target;

  @UiThread
  public HandoutFragment_ViewBinding(HandoutFragment target, View source) {
    this.target = target;

    target.webInfo = Utils.findRequiredViewAsType(source, R.id.web_info, "field 'webInfo'", SPWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandoutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webInfo = null;
  }
}
