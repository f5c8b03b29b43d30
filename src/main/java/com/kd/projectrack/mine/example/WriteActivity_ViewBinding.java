/*
 * Connects WriteActivity's view fields to the views with matching ids under a given root and
 * routes clicks on six of them to onViewClicked; unbind undoes both. Each lookup fails with an
 * error naming the field when its id is missing, and each clicked view is also kept here so unbind
 * can remove its listener.
 */
package com.kd.projectrack.mine.example;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class WriteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as used up.
   */
  private WriteActivity target;

  /**
   * Clicked views kept only so unbind can detach their listeners.
   */
  private View draftView;
  private View answerView;
  private View answerFinishView;
  private View writeRightView;
  private View submitView;
  private View writeFinishView;

  @UiThread
  public WriteActivity_ViewBinding(WriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteActivity_ViewBinding(final WriteActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a view of another class fails, with the quoted field name
    // in the message.
    target.pagerWrite = Utils.findRequiredViewAsType(source, R.id.pager_write, "field 'pagerWrite'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_write_draft, "field 'ivWriteDraft' and method 'onViewClicked'");
    target.ivWriteDraft = Utils.castView(view, R.id.iv_write_draft, "field 'ivWriteDraft'", ImageView.class);
    draftView = view;
    // Debouncing listeners drop a second click that arrives before the first has been handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_write_answer, "field 'ivWriteAnswer' and method 'onViewClicked'");
    target.ivWriteAnswer = Utils.castView(view, R.id.iv_write_answer, "field 'ivWriteAnswer'", ImageView.class);
    answerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWriteTime = Utils.findRequiredViewAsType(source, R.id.tv_write_time, "field 'tvWriteTime'", TextView.class);
    target.ryWrite = Utils.findRequiredViewAsType(source, R.id.ry_write, "field 'ryWrite'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_answer_finish, "field 'lyAnswerFinish' and method 'onViewClicked'");
    target.lyAnswerFinish = Utils.castView(view, R.id.ly_answer_finish, "field 'lyAnswerFinish'", LinearLayout.class);
    answerFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyAnswerAll = Utils.findRequiredViewAsType(source, R.id.ly_answer_all, "field 'lyAnswerAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_write_right, "field 'lyWriteRight' and method 'onViewClicked'");
    target.lyWriteRight = Utils.castView(view, R.id.ly_write_right, "field 'lyWriteRight'", LinearLayout.class);
    writeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAnswerTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer_title, "field 'tvAnswerTitle'", TextView.class);
    target.recyclerWrite = Utils.findRequiredViewAsType(source, R.id.recycler_write_answer, "field 'recyclerWrite'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_write_submit, "field 'tvWriteSubmit' and method 'onViewClicked'");
    target.tvWriteSubmit = Utils.castView(view, R.id.tv_write_submit, "field 'tvWriteSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWriteSelect = Utils.findRequiredViewAsType(source, R.id.iv_write_select, "field 'ivWriteSelect'", ImageView.class);
    // ly_write_finish gets a click handler but no field in the activity.
    view = Utils.findRequiredView(source, R.id.ly_write_finish, "method 'onViewClicked'");
    writeFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before anything else, so a second unbind throws instead of running on
    // null fields.
    WriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to the released views.
    target.pagerWrite = null;
    target.ivWriteDraft = null;
    target.ivWriteAnswer = null;
    target.tvWriteTime = null;
    target.ryWrite = null;
    target.lyAnswerFinish = null;
    target.lyAnswerAll = null;
    target.lyWriteRight = null;
    target.tvAnswerTitle = null;
    target.recyclerWrite = null;
    target.tvWriteSubmit = null;
    target.ivWriteSelect = null;

    // Each anonymous listener holds the activity, so removing it drops the view's hold on the
    // activity.
    draftView.setOnClickListener(null);
    draftView = null;
    answerView.setOnClickListener(null);
    answerView = null;
    answerFinishView.setOnClickListener(null);
    answerFinishView = null;
    writeRightView.setOnClickListener(null);
    writeRightView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    writeFinishView.setOnClickListener(null);
    writeFinishView = null;
  }
}
