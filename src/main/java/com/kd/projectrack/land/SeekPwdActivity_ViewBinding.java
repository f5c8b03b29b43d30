/*
 * Attaches SeekPwdActivity's two password fields and its finish button to the activity's fields
 * and click handler, and detaches them again. The constructor finds each view under the given root
 * and fails if one is absent. unbind clears the activity's fields and the button's listener, and
 * may run only once.
 */
package com.kd.projectrack.land;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.xw.repo.XEditText;

public class SeekPwdActivity_ViewBinding implements Unbinder {
  private SeekPwdActivity target;

  private View view2131230807;

  @UiThread
  public SeekPwdActivity_ViewBinding(SeekPwdActivity target) {
    // The one-argument form uses the window's decor view as the lookup root, so it needs the
    // activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeekPwdActivity_ViewBinding(final SeekPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etSeekPwd = Utils.findRequiredViewAsType(source, R.id.et_seek_pwd, "field 'etSeekPwd'", XEditText.class);
    target.etSeekPwdSure = Utils.findRequiredViewAsType(source, R.id.et_seek_pwd_sure, "field 'etSeekPwdSure'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_seek_finish, "method 'onViewClicked'");
    view2131230807 = view;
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
    SeekPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSeekPwd = null;
    target.etSeekPwdSure = null;

    view2131230807.setOnClickListener(null);
    view2131230807 = null;
  }
}
