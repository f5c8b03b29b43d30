/*
 * Extends the refresh screen's bindings with the address RecyclerView and the add button, whose
 * taps go to AddressListActivity.onViewClicked.
 */
package com.kd.projectrack.mine.address;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.kd.projectrack.base.ReFreshActivity_ViewBinding;

public class AddressListActivity_ViewBinding extends ReFreshActivity_ViewBinding {
  private AddressListActivity target;

  private View tvAddressAddView;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    // The base binding is built first, so the shared refresh views are bound before these.
    super(target, source);

    this.target = target;

    View view;
    target.toolRecycler = Utils.findRequiredViewAsType(source, R.id.tool_recycler, "field 'toolRecycler'", RecyclerView.class);
    // Only a listener is attached here; the button has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_address_add, "method 'onViewClicked'");
    tvAddressAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolRecycler = null;

    // Detaches the add button's listener so the view no longer points back at the activity.
    tvAddressAddView.setOnClickListener(null);
    tvAddressAddView = null;

    // This class's own bindings are cleared before the base class clears the shared ones.
    super.unbind();
  }
}
