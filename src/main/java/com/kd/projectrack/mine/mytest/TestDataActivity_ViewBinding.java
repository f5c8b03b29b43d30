/*
 * Binds the views of a TestDataActivity layout to the activity's fields and sends clicks on two of
 * them to its onViewClicked method, then undoes all of this in unbind. The constructor looks up
 * each required view under a root view and casts it to the field's declared type. The two
 * clickable views are also kept in this object's own fields so unbind can remove their listeners.
 * unbind may run only once, because the target reference is cleared on the first call.
 */
package com.kd.projectrack.mine.mytest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class TestDataActivity_ViewBinding implements Unbinder {
  private TestDataActivity target;

  private View btTestStartView;

  private View tvDataTipsAddressView;

  @UiThread
  public TestDataActivity_ViewBinding(TestDataActivity target) {
    // With no root given, the window's decor view is used, so every id is searched in the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDataActivity_ViewBinding(final TestDataActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerSubject = Utils.findRequiredViewAsType(source, R.id.recycler_subject, "field 'recyclerSubject'", RecyclerView.class);
    target.tvDataTestTime = Utils.findRequiredViewAsType(source, R.id.tv_data_test_time, "field 'tvDataTestTime'", TextView.class);
    target.tvDataTestAddress = Utils.findRequiredViewAsType(source, R.id.tv_data_test_address, "field 'tvDataTestAddress'", TextView.class);
    target.tvDataTestState = Utils.findRequiredViewAsType(source, R.id.tv_data_test_state, "field 'tvDataTestState'", TextView.class);
    // This uses findRequiredView plus castView rather than findRequiredViewAsType because the raw
    // view is needed to attach a listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.bt_test_start, "field 'btTestStart' and method 'onViewClicked'");
    target.btTestStart = Utils.castView(view, R.id.bt_test_start, "field 'btTestStart'", Button.class);
    btTestStartView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts the test action
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clickable views call the same onViewClicked, so the activity must tell them apart by
    // the view it is passed.
    view = Utils.findRequiredView(source, R.id.tv_data_tips_address, "field 'tvDataTipsAddress' and method 'onViewClicked'");
    target.tvDataTipsAddress = Utils.castView(view, R.id.tv_data_tips_address, "field 'tvDataTipsAddress'", TextView.class);
    tvDataTipsAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lyDataTips = Utils.findRequiredViewAsType(source, R.id.ly_data_tips, "field 'lyDataTips'", LinearLayout.class);
    target.lyTestDataAddress = Utils.findRequiredViewAsType(source, R.id.ly_test_data_address, "field 'lyTestDataAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestDataActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSubject = null;
    target.tvDataTestTime = null;
    target.tvDataTestAddress = null;
    target.tvDataTestState = null;
    target.btTestStart = null;
    target.tvDataTipsAddress = null;
    target.lyDataTips = null;
    target.lyTestDataAddress = null;

    // Removing the listeners drops the anonymous listeners, which still hold a reference to the
    // activity.
    btTestStartView.setOnClickListener(null);
    btTestStartView = null;
    tvDataTipsAddressView.setOnClickListener(null);
    tvDataTipsAddressView = null;
  }
}
