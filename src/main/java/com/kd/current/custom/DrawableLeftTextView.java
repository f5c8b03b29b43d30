/*
 * Centres a left compound drawable and the text together as one block. onDraw shifts the canvas
 * right by half of the leftover width, and then the normal start-aligned drawing runs.
 */
package com.kd.current.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 左侧图标和文字一起水平居中的 TextView
 */
public class DrawableLeftTextView extends AppCompatTextView {

    public DrawableLeftTextView(Context context) {
        super(context);
        init();
    }

    public DrawableLeftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawableLeftTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    //内容从左边排，由 onDraw 整体平移到中间
    private void init() {
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawableLeft = getCompoundDrawables()[0];
        if (drawableLeft != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float bodyWidth = textWidth + getCompoundDrawablePadding() + drawableLeft.getIntrinsicWidth();
            // Example: a width of 300, left and right padding of 10 each, text width 100, drawable
            // padding 8 and a drawable 24 wide give a body of 132, a space of 148 and a shift of
            // 74. When space is 0 or less, there is no shift and the content starts at the left.
            float space = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            if (space > 0) {
                canvas.translate(space / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
