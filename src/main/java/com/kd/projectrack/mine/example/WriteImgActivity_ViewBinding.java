/*
 * Binds WriteImgActivity's PhotoView field and routes taps on it to onViewClicked; unbind clears
 * the field and the listener.
 */
package com.kd.projectrack.mine.example;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.kd.projectrack.R;

public class WriteImgActivity_ViewBinding implements Unbinder {
  private WriteImgActivity target;

  private View ivWriteImgView;

  @UiThread
  public WriteImgActivity_ViewBinding(WriteImgActivity target) {
    // Without an explicit root, the search starts at the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteImgActivity_ViewBinding(final WriteImgActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_write_img, "field 'ivWriteImg' and method 'onViewClicked'");
    target.ivWriteImg = Utils.castView(view, R.id.iv_write_img, "field 'ivWriteImg'", PhotoView.class);
    ivWriteImgView = view;
    // The debouncing listener lets a rapid second tap through only after the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteImgActivity target = this.target;
    // A second unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWriteImg = null;

    ivWriteImgView.setOnClickListener(null);
    ivWriteImgView = null;
  }
}
