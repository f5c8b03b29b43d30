/*
 * Connects TypeSubsetFragment's two RecyclerViews and its search bar to the layout, and undoes
 * both in unbind.
 */
package com.kd.projectrack.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class TypeSubsetFragment_ViewBinding implements Unbinder {
  private TypeSubsetFragment target;

  /**
   * Kept so that unbind can detach the click listener, since the fragment holds no field for this
   * view.
   */
  private View lyTypeSearch;

  @UiThread
  public TypeSubsetFragment_ViewBinding(final TypeSubsetFragment target, View source) {
    this.target = target;

    target.mRyTypeLeft = Utils.findRequiredViewAsType(source, R.id.ry_type_left, "field 'mRyTypeLeft'", RecyclerView.class);
    target.mRyTypeRight = Utils.findRequiredViewAsType(source, R.id.ry_type_right, "field 'mRyTypeRight'", RecyclerView.class);
    View view;
    // The description names the handler, so a missing ly_type_search fails at bind time with
    // onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.ly_type_search, "method 'onViewClicked'");
    lyTypeSearch = view;
    // The debouncing listener ignores a tap that comes before it re-enables, so a quick double tap
    // opens SearchActivity only once.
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
    TypeSubsetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRyTypeLeft = null;
    target.mRyTypeRight = null;

    lyTypeSearch.setOnClickListener(null);
    lyTypeSearch = null;
  }
}
