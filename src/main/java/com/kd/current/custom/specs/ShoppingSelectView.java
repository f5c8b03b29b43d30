/*
 * Vertical layout that turns a list of specification groups into a title line plus a horizontally
 * scrolling row of tappable values for each group. Each group keeps its own list of value views,
 * so a tap restyles only that group's values, leaving just the tapped one highlighted. It then
 * reports the group title, the value name and both indices to the listener. All styling goes
 * through setState and all sizes through dp.
 */
package com.kd.current.custom.specs;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kd.projectrack.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格选择：每个规格一行标题加一排可选值，每个规格只能选中一个值
 */
public class ShoppingSelectView extends LinearLayout {

    /**
     * Read at tap time, so it may be set before or after setData.
     */
    private OnSelectedListener onSelectedListener;

    public ShoppingSelectView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ShoppingSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public void setData(List<BigClassification> data) {
        // Rebuilds from scratch. Earlier highlights are lost and every value starts unselected,
        // because the select fields in the data are not consulted.
        removeAllViews();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            addGroup(data.get(i), i);
        }
    }

    private void addGroup(final BigClassification big, final int bigIndex) {
        TextView title = new TextView(getContext());
        title.setText(big.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(ContextCompat.getColor(getContext(), R.color.fontGrey));
        title.setPadding(0, dp(10), 0, dp(6));
        addView(title);

        HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
        scrollView.setHorizontalScrollBarEnabled(false);
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        scrollView.addView(row);
        addView(scrollView);

        // Shared only by this group's click listeners; every group gets its own list, so
        // selections in different groups are independent.
        final List<TextView> items = new ArrayList<>();
        List<BigClassification.SmallClassification> list = big.getList();
        // A group without values still keeps its title and the empty scroll row added above.
        if (list == null) {
            return;
        }
        for (int j = 0; j < list.size(); j++) {
            final BigClassification.SmallClassification small = list.get(j);
            final int smallIndex = j;
            final TextView item = new TextView(getContext());
            item.setText(small.getName());
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            item.setGravity(Gravity.CENTER);
            item.setPadding(dp(12), dp(5), dp(12), dp(5));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = dp(10);
            item.setLayoutParams(params);
            setState(item, false);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //同一规格只保留一个选中
                    for (TextView textView : items) {
                        // Deselects every value in the group and selects the tapped one. Tapping a
                        // value that is already selected restyles it the same way and reports it
                        // again.
                        setState(textView, textView == item);
                    }
                    if (onSelectedListener != null) {
                        onSelectedListener.onSelected(big.getTitle(), small.getName(), bigIndex, smallIndex);
                    }
                }
            });
            items.add(item);
            row.addView(item);
        }
    }

    private void setState(TextView item, boolean selected) {
        int color = ContextCompat.getColor(getContext(), selected ? R.color.fontBlue : R.color.fontGrey);
        // A new drawable on each call keeps items from sharing one background, so changing one
        // item's stroke color cannot recolor the others.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(4));
        background.setStroke(dp(1), color);
        item.setBackground(background);
        item.setTextColor(color);
        item.setSelected(selected);
    }

    private int dp(float value) {
        // Converts dp to pixels for the current display and truncates the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
