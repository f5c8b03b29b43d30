/*
 * Callback that hands a selection back as two strings.
 */
package com.kd.current.util;

public interface SpecsInter {
    void onSpecsSelect(String num, String str);
}
