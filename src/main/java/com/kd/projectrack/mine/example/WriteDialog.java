/*
 * Shows one image, loaded from the URL passed to the constructor, in a centred dialog that uses
 * the bottom_dialog style.
 */
package com.kd.projectrack.mine.example;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kd.current.util.Helper;
import com.kd.projectrack.R;

public class WriteDialog extends Dialog {
    String urlImg;
    @BindView(R.id.iv_dlg_img)
    ImageView ivDlgImg;

    Context context;

    public WriteDialog(@NonNull Context context, String urlImg) {
        super(context, R.style.bottom_dialog);
        this.urlImg = urlImg;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the image view in it; the
        // image loads only once that view exists.
        setContentView(R.layout.dialog_write);
        ButterKnife.bind(this);
        getWindow().setGravity(Gravity.CENTER);
        Helper.getHelp().imageGlide(context, urlImg, ivDlgImg);
    }
}
