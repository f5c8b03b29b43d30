/*
 * Connects MineFragment's profile views, two recycler views and refresh layout to its fields, and
 * routes taps on four views to onViewClicked through debouncing listeners. The constructor finds
 * each view under the given root and fails if one is missing or of the wrong type. unbind nulls
 * every field and detaches all four listeners, and a second call throws IllegalStateException.
 */
package com.kd.projectrack.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * These four fields each hold a clickable view so unbind can remove its listener later.
   */
  private View view2131231088;

  private View view2131231022;

  private View view2131231725;

  private View view2131231131;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddressSelect = Utils.findRequiredViewAsType(source, R.id.tv_user_address_select, "field 'tvUserAddressSelect'", TextView.class);
    target.tvUserGrade = Utils.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'tvUserGrade'", TextView.class);
    target.tvUserClass = Utils.findRequiredViewAsType(source, R.id.tv_user_class, "field 'tvUserClass'", TextView.class);
    // tv_user_sure_name is both a bound field and a click target, so it is found once as a plain
    // View, cast for the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_user_sure_name, "field 'tvUserSureName' and method 'onViewClicked'");
    target.tvUserSureName = Utils.castView(view, R.id.tv_user_sure_name, "field 'tvUserSureName'", TextView.class);
    view2131231725 = view;
    // DebouncingOnClickListener ignores a tap that follows another too quickly, so a double tap
    // opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three are plain fields with no click handling, so they are found and cast in one step.
    target.mRyHead = Utils.findRequiredViewAsType(source, R.id.ry_head, "field 'mRyHead'", RecyclerView.class);
    target.mRyContent = Utils.findRequiredViewAsType(source, R.id.ry_content, "field 'mRyContent'", RecyclerView.class);
    target.smartMine = Utils.findRequiredViewAsType(source, R.id.smart_mine, "field 'smartMine'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_personal, "method 'onViewClicked'");
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_scan, "method 'onViewClicked'");
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mine_class, "method 'onViewClicked'");
    view2131231131 = view;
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
    MineFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAddressSelect = null;
    target.tvUserGrade = null;
    target.tvUserClass = null;
    target.tvUserSureName = null;
    target.mRyHead = null;
    target.mRyContent = null;
    target.smartMine = null;

    // Each anonymous listener holds the fragment as target, so removing them stops the views from
    // keeping the fragment alive after unbind.
    view2131231725.setOnClickListener(null);
    view2131231725 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131231131.setOnClickListener(null);
    view2131231131 = null;
  }
}
