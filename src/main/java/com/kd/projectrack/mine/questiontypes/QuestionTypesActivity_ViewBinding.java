/*
 * Looks up the question-type recycler view of QuestionTypesActivity under a root view and assigns
 * it to the activity's field. unbind sets that field back to null and may run only once.
 */
package com.kd.projectrack.mine.questiontypes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class QuestionTypesActivity_ViewBinding implements Unbinder {
  private QuestionTypesActivity target;

  @UiThread
  public QuestionTypesActivity_ViewBinding(QuestionTypesActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionTypesActivity_ViewBinding(QuestionTypesActivity target, View source) {
    this.target = target;

    target.mRyQuesttionTypes = Utils.findRequiredViewAsType(source, R.id.rv_questiontypes, "field 'mRyQuesttionTypes'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionTypesActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRyQuesttionTypes = null;
  }
}
