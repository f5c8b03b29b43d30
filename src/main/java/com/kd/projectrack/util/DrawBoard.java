/*
 * Builds a full-screen scratch-pad dialog around a DrawView, with close, undo, clear and redo
 * buttons wired to it. The views and dialog are kept in fields, so each board() call rebinds them
 * to the newest dialog.
 */
package com.kd.projectrack.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.byox.drawview.views.DrawView;
import com.kd.projectrack.R;

public class DrawBoard {
    DrawView mDrawView;
    AlertDialog alertDialog;
    ImageView ivUpper;
    ImageView ivDelete;
    ImageView ivLower;
    public  AlertDialog board(Context context){
        // showDialog already shows the dialog and sets its content view. That is why the
        // findViewById calls below can find the layout's children.
        alertDialog = Help.getHelp().showDialog(R.layout.dialog_draft, context, R.style.DialogStyle);
        ivUpper = alertDialog.findViewById(R.id.iv_upper);
        ivDelete = alertDialog.findViewById(R.id.iv_delete);
        ivLower = alertDialog.findViewById(R.id.iv_lower);
        mDrawView = alertDialog.findViewById(R.id.draw_view);
        alertDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        ivUpper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo and redo are guarded by canUndo/canRedo, so taps with an empty history do
                // nothing.
                if(mDrawView.canUndo()) {
                    mDrawView.undo();
                }
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the canvas through restartDrawing rather than undo.
                mDrawView.restartDrawing();
            }
        });
        ivLower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDrawView.canRedo()) {
                    mDrawView.redo();
                }
            }
        });
        // The returned dialog is already visible. Callers only need it to dismiss it or attach
        // further listeners.
        return alertDialog;
    }
}
