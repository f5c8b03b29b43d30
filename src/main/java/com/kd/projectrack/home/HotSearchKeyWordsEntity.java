/*
 * Holds one hot search keyword with its search count, both as strings.
 */
package com.kd.projectrack.home;

public class HotSearchKeyWordsEntity {
    public String keywords;
    public String search_count;
}
