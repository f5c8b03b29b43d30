/*
 * Connects LoginPwdActivity's five annotated fields to layout views. Taps on the code button, the
 * SeekActivity link and the submit button go to onViewClicked. unbind clears the fields and
 * listeners, and it throws if called a second time.
 */
package com.kd.projectrack.land;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.xw.repo.XEditText;

public class LoginPwdActivity_ViewBinding implements Unbinder {
    private LoginPwdActivity target;

    private View view2131231685;
    private View view2131231682;
    private View view2131230806;

    @UiThread
    public LoginPwdActivity_ViewBinding(LoginPwdActivity target) {
        // Uses the window's decor view as the lookup root, which requires the content view to be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginPwdActivity_ViewBinding(final LoginPwdActivity target, View source) {
        this.target = target;

        View view;
        // The phone and code inputs are only looked up and cast; findRequiredViewAsType throws if
        // either is missing from the layout.
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", XEditText.class);
        target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_register_code, "field 'tvRegisterCode' and method 'onViewClicked'");
        target.tvRegisterCode = Utils.castView(view, R.id.tv_register_code, "field 'tvRegisterCode'", TextView.class);
        view2131231685 = view;
        // Each clickable view gets a debouncing listener that forwards to onViewClicked. The view
        // is kept in a field so unbind can remove the listener later.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pwd_seek, "field 'tvPwdSeek' and method 'onViewClicked'");
        target.tvPwdSeek = Utils.castView(view, R.id.tv_pwd_seek, "field 'tvPwdSeek'", TextView.class);
        view2131231682 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login_submit, "field 'btLoginSubmit' and method 'onViewClicked'");
        target.btLoginSubmit = Utils.castView(view, R.id.bt_login_submit, "field 'btLoginSubmit'", Button.class);
        view2131230806 = view;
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
        LoginPwdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing anything is what makes a repeat unbind throw above.
        this.target = null;

        target.etLoginPhone = null;
        target.etRegisterCode = null;
        target.tvRegisterCode = null;
        target.tvPwdSeek = null;
        target.btLoginSubmit = null;

        // Detaching the listeners breaks the link from these views back to the activity.
        view2131231685.setOnClickListener(null);
        view2131231685 = null;
        view2131231682.setOnClickListener(null);
        view2131231682 = null;
        view2131230806.setOnClickListener(null);
        view2131230806 = null;
    }
}
