/*
 * Binds the region list's RecyclerView into AddressSelectActivity and clears it on unbind. No
 * click listeners are set here; item taps reach the activity through its own adapter binding.
 */
package com.kd.projectrack.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kd.projectrack.R;

public class AddressSelectActivity_ViewBinding implements Unbinder {
  private AddressSelectActivity target;

  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target) {
    // With no root given, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target, View source) {
    this.target = target;

    target.recyclerAddressSelect = Utils.findRequiredViewAsType(source, R.id.recycler_address_select, "field 'recyclerAddressSelect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectActivity target = this.target;
    // Throws on a second unbind; otherwise drops the target and the bound view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAddressSelect = null;
  }
}
