package com.kd.projectrack.base;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 带选择器的Activity: 时间选择、类型选择、地区选择
 */
public abstract class BaseTradePickerActivity extends AppActivity {

    public DatePickerDialog pvCustomTime;
    public AlertDialog pvCustomOptions;
    ArrayAdapter<String> typeAdapter;
    setSelectdata regionSelect;

    public interface setSelect {
        void setselect(String text);
    }

    public interface setSelectdata {
        void setselect(String id, String name);
    }

    /**
     * 时间选择 (yyyy-MM-dd)
     */
    public void initCustomTimePicker(final setSelect select) {
        Calendar calendar = Calendar.getInstance();
        // The dialog is only built here; the caller must show pvCustomTime. It opens on today's
        // date.
        pvCustomTime = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, hence month + 1. Month 0 and day 5 come out as
                // "01" and "05".
                select.setselect(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 类型选择, 选项由 setTypeList 给出
     */
    public void initCustomOptionPicker(final setSelect select) {
        // The adapter starts empty and only gets options through setTypeList.
        typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        pvCustomOptions = new AlertDialog.Builder(this)
                .setAdapter(typeAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index in typeAdapter.
                        select.setselect(typeAdapter.getItem(which));
                    }
                })
                .create();
    }

    public void setTypeList(List<String> list) {
        // This is ignored until initCustomOptionPicker has created the adapter.
        if (typeAdapter == null) return;
        typeAdapter.clear();
        typeAdapter.addAll(list);
    }

    /**
     * 地区选择
     */
    public void RegionChildrenOptionPicker(setSelectdata select) {
        // This only stores the callback for later use.
        regionSelect = select;
    }
}
