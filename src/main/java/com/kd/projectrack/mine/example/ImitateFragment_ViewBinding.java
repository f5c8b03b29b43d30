/*
 * Binds ImitateFragment's views by id with Butterknife and routes taps on the last button and the
 * question image to onViewClicked, which tells them apart by id. The clickable views are also kept
 * in fields of their own so unbind can remove their listeners. unbind nulls every bound field and
 * throws if run twice.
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

public class ImitateFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; nulling it marks the bindings as cleared.
   */
  private ImitateFragment target;

  /**
   * Kept only so unbind can detach the listener set below.
   */
  private View btWriteLastView;

  private View ivWriteTitleView;

  @UiThread
  public ImitateFragment_ViewBinding(final ImitateFragment target, View source) {
    this.target = target;

    // Each required lookup fails at bind time if the id is missing from source or holds another
    // view type.
    target.tvWriteType = Utils.findRequiredViewAsType(source, R.id.tv_write_type, "field 'tvWriteType'", TextView.class);
    target.tvWriteTitle = Utils.findRequiredViewAsType(source, R.id.tv_write_title, "field 'tvWriteTitle'", TextView.class);
    target.recyclerWrite = Utils.findRequiredViewAsType(source, R.id.recycler_write, "field 'recyclerWrite'", RecyclerView.class);
    View view;
    // findRequiredView followed by castView lets the same view serve as both the field and the
    // click target.
    view = Utils.findRequiredView(source, R.id.bt_write_last, "field 'btWriteLast' and method 'onViewClicked'");
    target.btWriteLast = Utils.castView(view, R.id.bt_write_last, "field 'btWriteLast'", Button.class);
    btWriteLastView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one just handled, so a quick
    // double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvWriteSelectIndex = Utils.findRequiredViewAsType(source, R.id.tv_write_select_index, "field 'tvWriteSelectIndex'", TextView.class);
    target.tvWriteSelectSum = Utils.findRequiredViewAsType(source, R.id.tv_write_select_sum, "field 'tvWriteSelectSum'", TextView.class);
    target.tvWriteAnalyseContent = Utils.findRequiredViewAsType(source, R.id.tv_write_analyse_content, "field 'tvWriteAnalyseContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lyWriteAnalyse = Utils.findRequiredViewAsType(source, R.id.ly_write_analyse, "field 'lyWriteAnalyse'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_write_title, "field 'ivWriteTitle' and method 'onViewClicked'");
    target.ivWriteTitle = Utils.castView(view, R.id.iv_write_title, "field 'ivWriteTitle'", ImageView.class);
    ivWriteTitleView = view;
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
    ImitateFragment target = this.target;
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
    target.ivWriteTitle = null;

    // Listeners are removed from the kept views before the references are dropped, so the views
    // stop calling into the fragment.
    btWriteLastView.setOnClickListener(null);
    btWriteLastView = null;
    ivWriteTitleView.setOnClickListener(null);
    ivWriteTitleView = null;
  }
}
