/*
 * Shows a payment-success dialog with the DialogStyle theme, inflating its own layout as soon as
 * the dialog is constructed.
 */
package com.kd.projectrack.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import com.kd.projectrack.R;

public class ApplyPaySuccessDialog extends Dialog {
    private Context mContext;

    public ApplyPaySuccessDialog(@NonNull Context context) {
        super(context, R.style.DialogStyle);
        mContext = context;

        init();
    }

    private void init() {
        // The view is inflated with a null parent, so the root's own layout_width and
        // layout_height are not applied to the dialog.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_apply_pay_success, null, false);
        setContentView(view);
        view.findViewById(R.id.mTvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
