/*
 * Serves both as the response envelope, whose data is a list of these objects, and as each item in
 * that list.
 */
package com.kd.projectrack.study.fragment;

import com.kd.current.bean.DataSource;

import java.util.List;

public class ExaminationPaperYearEntity  extends DataSource<List<ExaminationPaperYearEntity>> {

    /**
     * 名称
     */
    public String name;

    public String date;

    public String id;
}
