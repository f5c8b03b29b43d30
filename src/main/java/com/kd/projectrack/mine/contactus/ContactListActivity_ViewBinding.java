/*
 * Binds the recycler and empty-placeholder fields of ContactListActivity to the views with those
 * ids, and clears them again in unbind. The one-argument constructor searches the activity's decor
 * view. findRequiredViewAsType throws if a view is missing or has the wrong type, and the error
 * message names the field.
 */
package com.kd.projectrack.mine.contactus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.kd.projectrack.R;

public class ContactListActivity_ViewBinding implements Unbinder {
    private ContactListActivity target;

    @UiThread
    public ContactListActivity_ViewBinding(ContactListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactListActivity_ViewBinding(final ContactListActivity target, View source) {
        this.target = target;

        target.recyclerContact = Utils.findRequiredViewAsType(source, R.id.recycler_contact, "field 'recyclerContact'", RecyclerView.class);
        target.ryNull = Utils.findRequiredViewAsType(source, R.id.ry_null, "field 'ryNull'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactListActivity target = this.target;
        // unbind may run only once. The first call nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerContact = null;
        target.ryNull = null;
    }
}
