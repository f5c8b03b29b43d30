/*
 * Connects WriteFragment's view fields to views found under the given root view. It sends clicks
 * on the submit button and on the question image to onViewClicked, and unbind undoes all of it.
 */
package com.kd.projectrack.mine.example;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class WriteFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WriteFragment target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are cleared.
   */
  private View btWriteLastView;

  private View ivWriteTitleView;

  @UiThread
  public WriteFragment_ViewBinding(final WriteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tvWriteType = Utils.findRequiredViewAsType(source, R.id.tv_write_type, "field 'tvWriteType'", TextView.class);
    target.tvWriteTitle = Utils.findRequiredViewAsType(source, R.id.tv_write_title, "field 'tvWriteTitle'", TextView.class);
    target.recyclerWrite = Utils.findRequiredViewAsType(source, R.id.recycler_write, "field 'recyclerWrite'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click listener, which is why the view is fetched
    // first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.bt_write_last, "field 'btWriteLast' and method 'onViewClicked'");
    target.btWriteLast = Utils.castView(view, R.id.bt_write_last, "field 'btWriteLast'", Button.class);
    btWriteLastView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWriteSelectIndex = Utils.findRequiredViewAsType(source, R.id.tv_write_select_index, "field 'tvWriteSelectIndex'", TextView.class);
    target.tvWriteSelectSum = Utils.findRequiredViewAsType(source, R.id.tv_write_select_sum, "field 'tvWriteSelectSum'", TextView.class);
    target.tvWriteAnalyseContent = Utils.findRequiredViewAsType(source, R.id.tv_write_analyse_content, "field 'tvWriteAnalyseContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lyWriteAnalyse = Utils.findRequiredViewAsType(source, R.id.ly_write_analyse, "field 'lyWriteAnalyse'", LinearLayout.class);
    target.lyWriteOption = Utils.findRequiredViewAsType(source, R.id.ly_write_option, "field 'lyWriteOption'", LinearLayout.class);
    target.tvWriteAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_write_accuracy, "field 'tvWriteAccuracy'", TextView.class);
    target.tvWriteFallibility = Utils.findRequiredViewAsType(source, R.id.tv_write_fallibility, "field 'tvWriteFallibility'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_write_title, "field 'ivWriteTitle' and method 'onViewClicked'");
    target.ivWriteTitle = Utils.castView(view, R.id.iv_write_title, "field 'ivWriteTitle'", ImageView.class);
    ivWriteTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteFragment target = this.target;
    // A second unbind fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWriteType = null;
    target.tvWriteTitle = null;
    target.recyclerWrite = null;
    target.btWriteLast = null;
    target.tvWriteSelectIndex = null;
    target.tvWriteSelectSum = null;
    target.tvWriteAnalyseContent = null;
    target.tvTitle = null;
    target.lyWriteAnalyse = null;
    target.lyWriteOption = null;
    target.tvWriteAccuracy = null;
    target.tvWriteFallibility = null;
    target.ivWriteTitle = null;

    // Removing the listeners drops the views' references to the fragment.
    btWriteLastView.setOnClickListener(null);
    btWriteLastView = null;
    ivWriteTitleView.setOnClickListener(null);
    ivWriteTitleView = null;
  }
}
