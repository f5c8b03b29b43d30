/*
 * Read-only holder of the option lists for the enrolment profile form. Each list holds plain text.
 * Politics_status, ethnic, diploma and university share field names with PersonalInformationBean,
 * which has no work_units field.
 */
package com.kd.current.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Choice lists of the enrolment profile form (recruit_student/personal_information/index).
 */
public class PersonalInformationTypeBean implements Serializable {

    private List<String> politics_status;
    private List<String> ethnic;
    private List<String> diploma;
    private List<String> university;
    private List<String> work_units;

    public List<String> getPolitics_status() {
        return politics_status;
    }

    public List<String> getEthnic() {
        return ethnic;
    }

    public List<String> getDiploma() {
        return diploma;
    }

    public List<String> getUniversity() {
        return university;
    }

    public List<String> getWork_units() {
        return work_units;
    }
}
