/*
 * Permission-check listener that shows a dialog on the current top activity with the given
 * explanation when a request is denied. The positive button runs the supplied retry action;
 * cancelling just closes the dialog. The class is abstract, so subclasses provide the remaining
 * listener callbacks.
 */
package com.kd.current.dapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.qw.soul.permission.SoulPermission;
import com.qw.soul.permission.bean.Permission;
import com.qw.soul.permission.callbcak.CheckRequestPermissionsListener;

/**
 * 权限被拒绝时弹出说明，点“授予”重新申请
 */
public abstract class CheckPermissionWithRationaleAdapter implements CheckRequestPermissionsListener {

    private String rationaleMessage;
    private Runnable retryRunnable;

    public CheckPermissionWithRationaleAdapter(String rationaleMessage, Runnable retryRunnable) {
        this.rationaleMessage = rationaleMessage;
        this.retryRunnable = retryRunnable;
    }

    @Override
    public void onPermissionDenied(Permission[] refusedPermissions) {
        Activity activity = SoulPermission.getInstance().getTopActivity();
        // No dialog is shown without a live top activity, and the retry action is then never
        // offered.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage(rationaleMessage)
                .setPositiveButton("授予", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs without a null check, so a retry action must be passed to the
                        // constructor.
                        retryRunnable.run();
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }
}
