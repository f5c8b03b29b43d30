/*
 * Finds SearchArticleFragment's five bound views by id in the fragment's root view and assigns
 * them to its fields; unbind clears the same fields. Each lookup throws, naming the field, when
 * the layout lacks the id or the view has another type. No click listeners are set, so unbind has
 * nothing else to detach.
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

public class SearchArticleFragment_ViewBinding implements Unbinder {
  private SearchArticleFragment target;

  @UiThread
  public SearchArticleFragment_ViewBinding(SearchArticleFragment target, View source) {
    this.target = target;

    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
    target.tvNullDescribe = Utils.findRequiredViewAsType(source, R.id.tv_null_describe, "field 'tvNullDescribe'", TextView.class);
    target.ryNull = Utils.findRequiredViewAsType(source, R.id.ry_null, "field 'ryNull'", RelativeLayout.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.mTagFlowLayout, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mLayoutRecyclerView = Utils.findRequiredViewAsType(source, R.id.mLayoutRecyclerView, "field 'mLayoutRecyclerView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail the check above.
    this.target = null;

    target.toolRecycler = null;
    target.tvNullDescribe = null;
    target.ryNull = null;
    target.mTagFlowLayout = null;
    target.mLayoutRecyclerView = null;
  }
}
