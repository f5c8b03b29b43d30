/*
 * Binds PracticeFragment's recyclerPractice to recycler_practice, which must exist and be a
 * RecyclerView or binding fails with a message naming the field. unbind releases the field and the
 * target once, and a repeated call throws IllegalStateException.
 */
package com.kd.projectrack.study.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class PracticeFragment_ViewBinding implements Unbinder {
  private PracticeFragment target;

  @UiThread
  public PracticeFragment_ViewBinding(PracticeFragment target, View source) {
    this.target = target;

    target.recyclerPractice = Utils.findRequiredViewAsType(source, R.id.recycler_practice, "field 'recyclerPractice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPractice = null;
  }
}
