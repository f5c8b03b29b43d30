/*
 * Connects MessageDataActivity's fields to views found under a root view, and sends clicks on the
 * collect and share icons to its onViewClicked. unbind later undoes both. The one-argument
 * constructor searches the activity window's decor view, so the content view must already be set.
 * Each required lookup throws at construction if its id is absent. The two stored views exist only
 * so unbind can detach their listeners, and unbind may run just once.
 */
package com.kd.projectrack.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.current.custom.SPWebView;
import com.kd.projectrack.R;

public class MessageDataActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; set to null afterwards, which is how a repeated unbind is
   * detected.
   */
  private MessageDataActivity target;

  /**
   * Kept only so unbind can remove the collect icon's click listener.
   */
  private View view2131165378;

  /**
   * Kept only so unbind can remove the share icon's click listener.
   */
  private View view2131165401;

  @UiThread
  public MessageDataActivity_ViewBinding(MessageDataActivity target) {
    // Uses the decor view as the search root, so this must run after the activity's layout is in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDataActivity_ViewBinding(final MessageDataActivity target, View source) {
    this.target = target;

    View view;
    target.webMessage = Utils.findRequiredViewAsType(source, R.id.web_message, "field 'webMessage'", SPWebView.class);
    // The view is looked up once and used for both the field and the listener; the description
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_message_collect, "field 'ivMessageCollect' and method 'onViewClicked'");
    target.ivMessageCollect = Utils.castView(view, R.id.iv_message_collect, "field 'ivMessageCollect'", ImageView.class);
    view2131165378 = view;
    // DebouncingOnClickListener drops rapid repeat clicks; both icons call the same onViewClicked,
    // which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message_share, "field 'ivMessageShare' and method 'onViewClicked'");
    target.ivMessageShare = Utils.castView(view, R.id.iv_message_share, "field 'ivMessageShare'", ImageView.class);
    view2131165401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.mLayoutRoot, "field 'mLayoutRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDataActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webMessage = null;
    target.ivMessageCollect = null;
    target.ivMessageShare = null;
    target.mLayoutRoot = null;

    // Detaching the listeners means the anonymous listeners no longer reach the activity after
    // unbind.
    view2131165378.setOnClickListener(null);
    view2131165378 = null;
    view2131165401.setOnClickListener(null);
    view2131165401 = null;
  }
}
