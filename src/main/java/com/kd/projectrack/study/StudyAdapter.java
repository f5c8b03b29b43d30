/*
 * Renders a two-level expandable list: header rows (LevelItem) that open or close when tapped, and
 * child rows (Person) whose taps go to the setOnClick callback the caller supplies. The
 * constructor maps each of the two view types to its layout. convert picks the binding from the
 * holder's view type and casts the item to the matching class. The type value given at
 * construction only changes the label text on child rows.
 */
package com.kd.projectrack.study;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kd.current.LargeApplication;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;

import java.util.List;

public class StudyAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_PERSON = 1;
    /**
     * Chooses the child-row label. The values 0, 1 and 2 each select a different text, and any
     * other value leaves the label as the layout defines it.
     */
    private int type;
    private setOnClick mOnClick;
    @Nullable
    List<MultiItemEntity> data;

    public StudyAdapter(@Nullable List<MultiItemEntity> data, int type, setOnClick onClick) {
        super(data);
        this.data = data;
        this.type = type;
        this.mOnClick = onClick;
        addItemType(TYPE_LEVEL_0, R.layout.ry_study_lv0);
        addItemType(TYPE_PERSON, R.layout.ry_study_lv1);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                // The row's view type comes from the item, so a TYPE_LEVEL_0 item that is not a
                // LevelItem throws ClassCastException here.
                final LevelItem lv = (LevelItem) item;
                ImageView view = helper.getView(R.id.iv_father_img);
                Helper.getHelp().imageGlide(LargeApplication.getLargeApplication(), lv.getImage(), view);
                helper.setText(R.id.tv_father_title, lv.getTitle())
                        .setText(R.id.tv_father_content, lv.getContent())
                        .setImageResource(R.id.iv_father_right, lv.isExpanded() ? R.drawable.ic_practice_bootom : R.drawable.ic_practice_right);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens rather than when the row is
                        // bound, because expanding earlier headers shifts later rows. For example,
                        // expanding header 0 with 3 children moves header 1 from position 1 to 4.
                        int pos = helper.getAdapterPosition();
                        Log.d(TAG, "Level 0 item pos: " + pos);
                        if (lv.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_PERSON:
                final Person person = (Person) item;
                helper.setText(R.id.tv_son_title, person.getTitle());
                switch (type){
                    case 0:
                        helper.setText(R.id.tv_son_study, "进入学习");
                        break;
                    case 1:
                        helper.setText(R.id.tv_son_study, "进入练习");
                        break;
                    case 2:
                        helper.setText(R.id.tv_son_study, "进入测试");
                        break;
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mOnClick is called without a null check, so the constructor must receive
                        // a non-null callback before any child row is tapped.
                        mOnClick.onClick(person);
                    }
                });
                break;
        }
    }

    public interface setOnClick{
       void onClick(Person bean);
    }
}
