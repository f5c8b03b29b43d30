/*
 * Shows a push notice's title and description in a full-width dialog that can only be closed with
 * its OK button. The entity is read once at construction, so later changes to it do not show.
 */
package com.kd.projectrack.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.kd.current.bean.PushNoticeEntity;
import com.kd.projectrack.R;

public class PushNoticeDialog extends Dialog {
    private Context mContext;

    public PushNoticeDialog(@NonNull Context context, PushNoticeEntity entity) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;

        init(entity);
    }

    private void init(PushNoticeEntity entity) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_push_notice, null, false);
        setContentView(view);
        TextView title = view.findViewById(R.id.mTvTitle);
        TextView content = view.findViewById(R.id.mTvContent);
        // entity must not be null; a null title or description just leaves that text empty.
        title.setText(entity.title);
        content.setText(entity.description);
        view.findViewById(R.id.mTvOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PushNoticeDialog.this.dismiss();
            }
        });

        // Back presses and outside touches are both ignored, so the dismiss in the OK handler is
        // the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // Width is stretched to the screen while height follows the content; the check skips
        // sizing when the dialog has no window.
        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(attributes);
        }
    }
}
