/*
 * Binds WriteDialog's image view by id from the dialog's decor view and clears it again on unbind;
 * a missing view fails at bind time, and a second unbind throws.
 */
package com.kd.projectrack.mine.example;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class WriteDialog_ViewBinding implements Unbinder {
  private WriteDialog target;

  @UiThread
  public WriteDialog_ViewBinding(WriteDialog target) {
    // The decor view holds the dialog's layout only after setContentView, so binding must come
    // after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteDialog_ViewBinding(WriteDialog target, View source) {
    this.target = target;

    target.ivDlgImg = Utils.findRequiredViewAsType(source, R.id.iv_dlg_img, "field 'ivDlgImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDlgImg = null;
  }
}
