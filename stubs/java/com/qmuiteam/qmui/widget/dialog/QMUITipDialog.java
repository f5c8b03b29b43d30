// Stand-in for QMUI's QMUITipDialog (com.qmuiteam.qmui.widget.dialog): only what this app calls, over android.app.Dialog.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small dark tip box: a spinner (ICON_TYPE_LOADING) and/or a line of text.
 */
public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {

        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;
        public static final int ICON_TYPE_SUCCESS = 2;
        public static final int ICON_TYPE_FAIL = 3;
        public static final int ICON_TYPE_INFO = 4;

        private final Context context;
        private int iconType = ICON_TYPE_NOTHING;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(context);
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (16 * density);

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            root.setPadding(padding, padding, padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(12 * density);
            root.setBackground(background);

            // Only ICON_TYPE_LOADING adds a view in this stub. ICON_TYPE_SUCCESS, ICON_TYPE_FAIL
            // and ICON_TYPE_INFO show the text alone, unlike QMUI, which shows a matching icon for
            // each.
            if (iconType == ICON_TYPE_LOADING) {
                root.addView(new ProgressBar(context));
            }
            if (tipWord != null && tipWord.length() > 0) {
                TextView tipView = new TextView(context);
                tipView.setText(tipWord);
                tipView.setTextColor(Color.WHITE);
                tipView.setGravity(Gravity.CENTER);
                tipView.setPadding(0, iconType == ICON_TYPE_LOADING ? padding / 2 : 0, 0, 0);
                root.addView(tipView);
            }
            dialog.setContentView(root);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCancelable(true);
            return dialog;
        }
    }
}
