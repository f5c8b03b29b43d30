/*
 * Binds five views from an inflated layout into the matching fields of a SearchFragment, then
 * clears them again. The constructor looks up each view by resource id and casts it to the field's
 * type. unbind drops the stored target first and then nulls each field, so it can run only once
 * per binding.
 */
package com.kd.projectrack.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming this field if the id is absent from
    // source or the view has another type.
    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
    target.tvNullDescribe = Utils.findRequiredViewAsType(source, R.id.tv_null_describe, "field 'tvNullDescribe'", TextView.class);
    target.ryNull = Utils.findRequiredViewAsType(source, R.id.ry_null, "field 'ryNull'", RelativeLayout.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.mTagFlowLayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mLayoutRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLayoutRecyclerView, "field 'mLayoutRecyclerView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call stops at the check above.
    this.target = null;

    target.toolRecycler = null;
    target.tvNullDescribe = null;
    target.ryNull = null;
    target.mTagFlowLayout = null;
    target.mLayoutRecyclerView = null;
  }
}
