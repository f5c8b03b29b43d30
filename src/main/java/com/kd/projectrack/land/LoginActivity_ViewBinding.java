/*
 * Connects LoginActivity's annotated fields to views in its layout and routes taps on four of them
 * to onViewClicked. The constructor looks up each view by id and keeps the clickable ones in
 * private fields. unbind reverses this, clearing the activity's fields and removing each listener,
 * and it may run only once per binding.
 */
package com.kd.projectrack.land;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.xw.repo.XEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view2131231632;
    private View view2131230806;
    private View view2131231631;
    private View view2131231017;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no view given, lookups start from the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming the field and method in its message.
        // The view is then cast to the field's type and kept so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onViewClicked'");
        target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
        view2131231632 = view;
        // DebouncingOnClickListener ignores further taps until the current one has been processed,
        // then forwards to onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two input fields have no click handling, so only their typed references are stored.
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", XEditText.class);
        target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.bt_login_submit, "field 'btLoginSubmit' and method 'onViewClicked'");
        target.btLoginSubmit = Utils.castView(view, R.id.bt_login_submit, "field 'btLoginSubmit'", Button.class);
        view2131230806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_pwd_submit, "field 'tvLoginPwdSubmit' and method 'onViewClicked'");
        target.tvLoginPwdSubmit = Utils.castView(view, R.id.tv_login_pwd_submit, "field 'tvLoginPwdSubmit'", TextView.class);
        view2131231631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_login_wx, "field 'ivLoginWx' and method 'onViewClicked'");
        target.ivLoginWx = Utils.castView(view, R.id.iv_login_wx, "field 'ivLoginWx'", ImageView.class);
        view2131231017 = view;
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
        LoginActivity target = this.target;
        // Clearing target first makes a second unbind call fail with this exception instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLoginRegister = null;
        target.etLoginPhone = null;
        target.etRegisterPwd = null;
        target.btLoginSubmit = null;
        target.tvLoginPwdSubmit = null;
        target.ivLoginWx = null;

        // Removing each listener stops the kept views from holding on to the activity through the
        // anonymous listener objects.
        view2131231632.setOnClickListener(null);
        view2131231632 = null;
        view2131230806.setOnClickListener(null);
        view2131230806 = null;
        view2131231631.setOnClickListener(null);
        view2131231631 = null;
        view2131231017.setOnClickListener(null);
        view2131231017 = null;
    }
}
