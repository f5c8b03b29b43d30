/*
 * Binds each first-level category row of the left list and styles it as selected or unselected
 * from the item's isDefaultX flag.
 */
package com.kd.projectrack.type;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.LargeApplication;
import com.kd.current.bean.TypeBean;
import com.kd.projectrack.R;

import java.util.List;

public class TypeLeftAdapter extends BaseQuickAdapter<TypeBean.P1Bean, BaseViewHolder> {

    /**
     * These hold the views of whichever row convert bound last; every call reassigns them, so they
     * mean nothing outside convert.
     */
    View vItemLine;
    RelativeLayout ryItemHead;
    TextView tvItemName;

    public TypeLeftAdapter(@Nullable List<TypeBean.P1Bean> data) {
        super(R.layout.ry_type_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean.P1Bean item) {

        vItemLine = helper.getView(R.id.v_item_line);
        ryItemHead = helper.getView(R.id.ry_item_head);
        tvItemName = helper.getView(R.id.tv_item_name);

        tvItemName.setText(item.getName());
        TextPaint paint = tvItemName.getPaint();
        // Both branches set all five properties because rows are recycled, and a reused row would
        // otherwise keep the previous item's line, colours, size or bold. Unselected rows get a
        // hidden line and 12sp plain text; the selected row gets a visible line, a white
        // background and 14sp bold text.
        if (!item.isDefaultX()) {
            vItemLine.setVisibility(View.GONE);
            tvItemName.setTextColor(ContextCompat.getColor(LargeApplication.getLargeApplication(), R.color.fontWrite));
            ryItemHead.setBackgroundResource(R.color.fontLine);
            tvItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            paint.setFakeBoldText(false);
        } else {
            vItemLine.setVisibility(View.VISIBLE);
            ryItemHead.setBackgroundResource(R.color.white);
            tvItemName.setTextColor(ContextCompat.getColor(LargeApplication.getLargeApplication(), R.color.fontBlue));
            tvItemName.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
            paint.setFakeBoldText(true);
        }
    }
}
