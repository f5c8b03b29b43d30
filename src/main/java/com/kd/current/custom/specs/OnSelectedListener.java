package com.kd.current.custom.specs;

/**
 * 规格选择回调：title 规格名，name 选中的值，bigIndex 第几个规格，smallIndex 第几个值
 */
public interface OnSelectedListener {

    /**
     * bigIndex and smallIndex are zero-based positions in the lists passed to setData.
     */
    void onSelected(String title, String name, int bigIndex, int smallIndex);
}
