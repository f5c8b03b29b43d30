/*
 * Finds the SPWebView with id web_home under the given root and stores it in
 * WebHomeActivity.webHome, and unbind nulls it again. The single-argument constructor searches the
 * activity's decor view. A missing or wrongly typed view throws when binding, and a second unbind
 * throws because target is already null.
 */
package com.kd.projectrack.mine.myorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.kd.current.custom.SPWebView;
import com.kd.projectrack.R;

public class WebHomeActivity_ViewBinding implements Unbinder {
    private WebHomeActivity target;

    @UiThread
    public WebHomeActivity_ViewBinding(WebHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebHomeActivity_ViewBinding(final WebHomeActivity target, View source) {
        this.target = target;

        target.webHome = Utils.findRequiredViewAsType(source, R.id.web_home, "field 'webHome'", SPWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webHome = null;
    }
}
