/*
 * Wires RetestExamActivity's list and submit button to their views and sends button clicks to
 * onViewClicked; unbind undoes both.
 */
package com.kd.projectrack.mine.mytest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class RetestExamActivity_ViewBinding implements Unbinder {
  private RetestExamActivity target;

  /**
   * Holds the button view so that unbind can remove the click listener set on it.
   */
  private View view2131230805;

  @UiThread
  public RetestExamActivity_ViewBinding(RetestExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetestExamActivity_ViewBinding(final RetestExamActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerExam = Utils.findRequiredViewAsType(source, R.id.recycler_exam, "field 'recyclerExam'", RecyclerView.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a Button.
    view = Utils.findRequiredView(source, R.id.bt_exam_submit, "field 'btExamSubmit' and method 'onViewClicked'");
    target.btExamSubmit = Utils.castView(view, R.id.bt_exam_submit, "field 'btExamSubmit'", Button.class);
    view2131230805 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it after the
    // first click, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetestExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerExam = null;
    target.btExamSubmit = null;

    // Removing the listener keeps a late click from calling into the released activity.
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
