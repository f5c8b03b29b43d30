/*
 * Connects PersonalActivity's annotated fields and its click handler to views in the layout, and
 * undoes this on unbind. The constructor looks up eight fields by id and attaches one listener to
 * each of nine clickable views, and every listener forwards to onViewClicked. The view fields keep
 * those nine views so that unbind can detach the listeners later. A binding is used once: unbind
 * clears the target, and a second unbind throws.
 */
package com.kd.projectrack.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null value marks the bindings as already released.
   */
  private PersonalActivity target;

  /**
   * Each of these nine fields holds one clickable view found in the constructor. It is kept only
   * so that unbind can remove that view's listener.
   */
  private View view2131231369;

  private View view2131231370;

  private View view2131231372;

  private View view2131231365;

  private View view2131231345;

  private View view2131231366;

  private View view2131231368;

  private View view2131231367;

  private View view2131230811;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set.
   */
  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup. Each result is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // A lookup throws an exception naming the field when the id is missing or the view has another
    // type, rather than leaving the field null.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    // ryUserPhone is bound as a field only and gets no click listener.
    target.ryUserPhone = Utils.findRequiredViewAsType(source, R.id.ry_user_phone, "field 'ryUserPhone'", RelativeLayout.class);
    target.tvUserAddressSelect = Utils.findRequiredViewAsType(source, R.id.tv_user_address_select, "field 'tvUserAddressSelect'", TextView.class);
    target.tvUserGrade = Utils.findRequiredViewAsType(source, R.id.tv_user_grade, "field 'tvUserGrade'", TextView.class);
    target.tvUserClass = Utils.findRequiredViewAsType(source, R.id.tv_user_class, "field 'tvUserClass'", TextView.class);
    target.tvPersonSure = Utils.findRequiredViewAsType(source, R.id.tv_person_sure, "field 'tvPersonSure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ry_user_head, "method 'onViewClicked'");
    view2131231369 = view;
    // The debouncing listener drops further clicks until the main thread has run again, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_user_name, "method 'onViewClicked'");
    view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_user_pwd, "method 'onViewClicked'");
    view2131231372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_user_address, "method 'onViewClicked'");
    view2131231365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_authentication, "method 'onViewClicked'");
    view2131231345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_user_address_select, "method 'onViewClicked'");
    view2131231366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_user_grade, "method 'onViewClicked'");
    view2131231368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ry_user_class, "method 'onViewClicked'");
    view2131231367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button shares onViewClicked with the rows, and that method tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.bt_user_submit, "method 'onViewClicked'");
    view2131230811 = view;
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
    PersonalActivity target = this.target;
    // Stops a second unbind before it reaches the listener fields, which were nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above fails on any later call.
    this.target = null;

    // Nulling the target's fields lets the activity's views be released along with it.
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.ryUserPhone = null;
    target.tvUserAddressSelect = null;
    target.tvUserGrade = null;
    target.tvUserClass = null;
    target.tvPersonSure = null;

    // Each listener is removed before its field is cleared. Clearing only the field would leave
    // the view holding a listener that still calls into the target.
    view2131231369.setOnClickListener(null);
    view2131231369 = null;
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
    view2131231365.setOnClickListener(null);
    view2131231365 = null;
    view2131231345.setOnClickListener(null);
    view2131231345 = null;
    view2131231366.setOnClickListener(null);
    view2131231366 = null;
    view2131231368.setOnClickListener(null);
    view2131231368 = null;
    view2131231367.setOnClickListener(null);
    view2131231367 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
  }
}
