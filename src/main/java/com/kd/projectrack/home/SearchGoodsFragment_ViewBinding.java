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

/**
 * Ties five views in a SearchGoodsFragment's layout to its fields by resource id and later
 * releases them. Each lookup is cast to the field's class. unbind nulls its own reference before
 * the fields, so calling it twice ends in IllegalStateException.
 */
public class SearchGoodsFragment_ViewBinding implements Unbinder {
  private SearchGoodsFragment target;

  @UiThread
  public SearchGoodsFragment_ViewBinding(SearchGoodsFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this lookup throw with the field name in the
    // message.
    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
    target.tvNullDescribe = Utils.findRequiredViewAsType(source, R.id.tv_null_describe, "field 'tvNullDescribe'", TextView.class);
    target.ryNull = Utils.findRequiredViewAsType(source, R.id.ry_null, "field 'ryNull'", RelativeLayout.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.mTagFlowLayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mLayoutRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLayoutRecyclerView, "field 'mLayoutRecyclerView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsFragment target = this.target;
    // Guards against running unbind on bindings that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds these views from the layout.
    target.toolRecycler = null;
    target.tvNullDescribe = null;
    target.ryNull = null;
    target.mTagFlowLayout = null;
    target.mLayoutRecyclerView = null;
  }
}
