/*
 * Binds the title, time and content text views of NoticeDetailActivity from a source view and
 * clears them again on unbind.
 */
package com.kd.projectrack.mine.inotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
  private NoticeDetailActivity target;

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
    // Uses the window's decor view as the search root when no source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target, View source) {
    this.target = target;

    target.mTvMsgTitle = Utils.findRequiredViewAsType(source, R.id.mTvMsgTitle, "field 'mTvMsgTitle'", TextView.class);
    target.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.mTvMsgTime, "field 'mTvMsgTime'", TextView.class);
    target.mTvMsgContent = Utils.findRequiredViewAsType(source, R.id.mTvMsgContent, "field 'mTvMsgContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailActivity target = this.target;
    // Unbinding twice throws IllegalStateException. The target reference is dropped before the
    // three fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsgTitle = null;
    target.mTvMsgTime = null;
    target.mTvMsgContent = null;
  }
}
