// Stand-in for QMUI's QMUIDialogAction (com.qmuiteam.qmui.widget.dialog): only what this app calls.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A button of a QMUIDialog: a label, a look (ACTION_PROP_*) and a listener. A click does not
 * dismiss the dialog; the listener does that when it wants to.
 */
public class QMUIDialogAction {

    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }

    private final CharSequence text;
    private final int actionProp;
    private final ActionListener listener;

    public QMUIDialogAction(CharSequence text, int actionProp, ActionListener listener) {
        this.text = text;
        this.actionProp = actionProp;
        this.listener = listener;
    }

    TextView buildActionView(Context context, final QMUIDialog dialog, final int index) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(actionProp == ACTION_PROP_NEGATIVE ? Color.parseColor("#FA3A3A") : Color.parseColor("#3D7BFF"));
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setClickable(true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(dialog, index);
                }
            }
        });
        return view;
    }
}
