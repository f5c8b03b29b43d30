/*
 * Binds PracticeActivity's RecyclerView field to the ry_practice view and clears it again on
 * unbind. findRequiredViewAsType throws if the view is absent or is not a RecyclerView.
 */
package com.kd.projectrack.practice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class PracticeActivity_ViewBinding implements Unbinder {
  private PracticeActivity target;

  @UiThread
  public PracticeActivity_ViewBinding(PracticeActivity target) {
    // With no explicit root, the view is looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PracticeActivity_ViewBinding(PracticeActivity target, View source) {
    this.target = target;

    target.mRyPractice = Utils.findRequiredViewAsType(source, R.id.ry_practice, "field 'mRyPractice'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRyPractice = null;
  }
}
