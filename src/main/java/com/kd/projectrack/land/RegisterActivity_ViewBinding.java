/*
 * Connects RegisterActivity's annotated fields and click handler to its layout. The constructor
 * finds each view by id under the given root and stores it in the matching target field. For
 * clickable ids it also keeps the view in a view7f... field and attaches a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind reverses this by
 * clearing the target's fields and every listener, and it may run only once.
 */
package com.kd.projectrack.land;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kd.projectrack.R;
import com.xw.repo.XEditText;

/**
 * One instance per bound activity; it holds target and the clickable views until unbind.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * These fields keep each clickable view so unbind can remove its listener. mTvUserAgreement
     * and mTvPrivacyPolicy are held only here, because the activity declares no field for them.
     */
    private View view7f0900af;
    private View view7f09011d;
    private View view7f09022b;
    private View view7f09015a;

    private View view7f0903f3;
    private View view7f0903ee;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // With no explicit root, the search starts at the window's decor view, which contains the
        // whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent or the view is not of the given
        // class; the quoted text names the field in that error.
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", XEditText.class);
        target.etRegisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etRegisterPwd'", XEditText.class);
        target.etRegisterPwdSure = Utils.findRequiredViewAsType(source, R.id.et_register_pwd_sure, "field 'etRegisterPwdSure'", XEditText.class);
        target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_register_code, "field 'tvRegisterCode' and method 'onViewClicked'");
        target.tvRegisterCode = Utils.castView(view, R.id.tv_register_code, "field 'tvRegisterCode'", TextView.class);
        view7f0900af = view;
        // The debouncing listener ignores a click arriving right after one it has just handled, so
        // a quick double tap on the code or submit button starts one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_register_agree, "field 'ivRegisterAgree' and method 'onViewClicked'");
        target.ivRegisterAgree = Utils.castView(view, R.id.iv_register_agree, "field 'ivRegisterAgree'", ImageView.class);
        view7f09011d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_register_agree, "field 'lyRegisterAgree' and method 'onViewClicked'");
        target.lyRegisterAgree = Utils.castView(view, R.id.ly_register_agree, "field 'lyRegisterAgree'", LinearLayout.class);
        view7f09022b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login_submit, "field 'btLoginSubmit' and method 'onViewClicked'");
        target.btLoginSubmit = Utils.castView(view, R.id.bt_login_submit, "field 'btLoginSubmit'", Button.class);
        view7f09015a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        // Views bound only for the click method are looked up with findRequiredView and never
        // cast.
        view7f0903f3 = Utils.findRequiredView(source, R.id.mTvUserAgreement, "method 'onViewClicked'");
        view7f0903f3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view7f0903ee = Utils.findRequiredView(source, R.id.mTvPrivacyPolicy, "method 'onViewClicked'");
        view7f0903ee.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // target is read and then set to null first, so a second unbind sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLoginPhone = null;
        target.etRegisterPwd = null;
        target.etRegisterPwdSure = null;
        target.etRegisterCode = null;
        target.tvRegisterCode = null;
        target.ivRegisterAgree = null;
        target.lyRegisterAgree = null;
        target.btLoginSubmit = null;

        // Detaching each listener drops its captured reference to the activity.
        view7f0900af.setOnClickListener(null);
        view7f0900af = null;
        view7f09011d.setOnClickListener(null);
        view7f09011d = null;
        view7f09022b.setOnClickListener(null);
        view7f09022b = null;
        view7f09015a.setOnClickListener(null);
        view7f09015a = null;

        view7f0903f3.setOnClickListener(null);
        view7f0903f3 = null;
        view7f0903ee.setOnClickListener(null);
        view7f0903ee = null;
    }
}
