/*
 * Connects ApplyActivity's annotated fields to views and routes submit taps to onViewClicked. The
 * one-argument constructor searches the activity's decor view. unbind clears every bound field and
 * the submit listener, and a second call throws.
 */
package com.kd.projectrack.type.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  private View tvSubmitView;

  @UiThread
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mEtRecommendedCode = Utils.findRequiredViewAsType(source, R.id.et_recommended_code, "field 'mEtRecommendedCode'", EditText.class);
    // The submit view is looked up once, serves both the field and the click listener, and is kept
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    // ButterKnife's debouncing listener filters taps that arrive in quick succession before
    // forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRyContent = Utils.findRequiredViewAsType(source, R.id.ry_content, "field 'mRyContent'", RecyclerView.class);
    target.mTvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'mTvDiscounts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRecommendedCode = null;
    target.mTvSubmit = null;
    target.mRyContent = null;
    target.mTvDiscounts = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
