/*
 * Shared helpers reached through a lazily created single instance: a login gate based on the
 * stored token, and a builder for full-screen dialogs with a dimmed background.
 */
package com.kd.projectrack.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.StringUtils;
import com.kd.current.util.Helper;
import com.kd.current.util.SharedUtil;
import com.kd.projectrack.land.LoginActivity;

public class Help {
    String dense="YOUR_SECRET_KEY";
    public static Help help;
    /**
     * Creates the instance on first use and returns the same object afterwards.
     */
    public static Help getHelp() {
        if(help==null){
            help=new Help();
        }
        return help;
    }

    /**
     * Returns true when a non-blank token is stored. A missing, empty or all-whitespace token
     * opens LoginActivity and returns false, so callers should stop their action when the result
     * is false.
     */
    public  boolean upLogin(Context context){
        String token= SharedUtil.userInfo(context).getString("token","");
        if(StringUtils.isSpace(token)){
            Helper.getHelp().Jump(context, LoginActivity.class,null);
            return false;
        }else {
            return true;
        }
    }

    public AlertDialog showDialog(int xmlId, Context context, int style) {
        View view = LayoutInflater.from(context).inflate(xmlId, null);
        AlertDialog ad = new AlertDialog.Builder(context, style).create();
        // The dialog is shown before its window is configured. The window's content is replaced
        // after show, so the custom view takes the place of the layout the AlertDialog installs
        // for itself.
        ad.show();
        Window window = ad.getWindow();
        //允许弹窗内的输入框弹出软键盘
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Both dimensions match the parent, and the window behind is dimmed by half.
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.dimAmount = 0.5f;
        window.setAttributes(attributes);
        window.setContentView(view);
        ad.setCancelable(true);
        return ad;
    }
}
