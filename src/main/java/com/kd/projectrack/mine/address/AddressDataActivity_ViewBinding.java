/*
 * Binds the address form's views into AddressDataActivity by id and routes taps on the area field,
 * the submit button and the toolbar action to its onViewClicked. The constructor looks up every
 * view and attaches the listeners. unbind clears the fields and listeners and may run only once.
 */
package com.kd.projectrack.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.current.custom.DrawableLeftTextView;
import com.kd.projectrack.R;
import com.suke.widget.SwitchButton;

public class AddressDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null to detect a second call.
   */
  private AddressDataActivity target;

  /**
   * The three clickable views are kept so unbind can detach their listeners.
   */
  private View tvAddressDataAreaView;

  private View tvAddressAddView;

  private View tvToolRightView;

  @UiThread
  public AddressDataActivity_ViewBinding(AddressDataActivity target) {
    // With no root given, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressDataActivity_ViewBinding(final AddressDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.etAddressDataReceiver = Utils.findRequiredViewAsType(source, R.id.et_address_data_receiver, "field 'etAddressDataReceiver'", EditText.class);
    target.etAddressDataPhone = Utils.findRequiredViewAsType(source, R.id.et_address_data_phone, "field 'etAddressDataPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address_data_area, "field 'tvAddressDataArea' and method 'onViewClicked'");
    target.tvAddressDataArea = Utils.castView(view, R.id.tv_address_data_area, "field 'tvAddressDataArea'", TextView.class);
    tvAddressDataAreaView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so a double
    // tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressData = Utils.findRequiredViewAsType(source, R.id.et_address_data, "field 'etAddressData'", EditText.class);
    target.btAddressSwitch = Utils.findRequiredViewAsType(source, R.id.bt_address_switch, "field 'btAddressSwitch'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_address_add, "field 'tvAddressAdd' and method 'onViewClicked'");
    target.tvAddressAdd = Utils.castView(view, R.id.tv_address_add, "field 'tvAddressAdd'", DrawableLeftTextView.class);
    tvAddressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
    target.tvToolRight = Utils.castView(view, R.id.tv_tool_right, "field 'tvToolRight'", TextView.class);
    tvToolRightView = view;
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
    AddressDataActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released together with the activity.
    target.etAddressDataReceiver = null;
    target.etAddressDataPhone = null;
    target.tvAddressDataArea = null;
    target.etAddressData = null;
    target.btAddressSwitch = null;
    target.tvAddressAdd = null;
    target.tvToolRight = null;

    // Detaching the listeners removes the path from each view back to the target.
    tvAddressDataAreaView.setOnClickListener(null);
    tvAddressDataAreaView = null;
    tvAddressAddView.setOnClickListener(null);
    tvAddressAddView = null;
    tvToolRightView.setOnClickListener(null);
    tvToolRightView = null;
  }
}
