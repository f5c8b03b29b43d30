/*
 * Read-only holder of a saved enrolment profile; every field is a String with a getter and no
 * setter. Each of the four images comes as a pair: the plain field is the value to send back and
 * its _show twin the address to display, matching url and image in ImgBean. Dates and area_id are
 * text too, so any parsing is left to the reader.
 */
package com.kd.current.bean;

import java.io.Serializable;

/**
 * Saved enrolment profile (recruit_student/personal_information/past); the *_show fields are the image addresses to show.
 */
public class PersonalInformationBean implements Serializable {

    /**
     * A region id as text, although MyAddressBean.DataBean gives region ids as ints; convert one
     * of them before comparing.
     */
    private String area_id;
    /**
     * Matches ImgBean url, while avatar_show matches ImgBean image; keep the two apart when the
     * form is submitted again.
     */
    private String avatar;
    private String avatar_show;
    /**
     * The front and back of the id card and the student photo follow the same pairing as avatar.
     */
    private String id_card_front;
    private String id_card_front_show;
    private String id_card_contrary;
    private String id_card_contrary_show;
    private String students_photos;
    private String students_photos_show;
    private String read_name;
    private String id_card;
    /**
     * The dates are text in the format the answer uses; nothing here checks or parses them.
     */
    private String enter_school_time;
    /**
     * PersonalInformationTypeBean has lists of the same names (ethnic, politics_status,
     * university, diploma) that offer the choices for these fields.
     */
    private String ethnic;
    private String politics_status;
    private String university;
    private String diploma;
    private String graduation_time;
    private String professional;
    private String class_and_grade;
    private String wechat;
    private String qq;
    private String email;

    public String getArea_id() {
        return area_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatar_show() {
        return avatar_show;
    }

    public String getId_card_front() {
        return id_card_front;
    }

    public String getId_card_front_show() {
        return id_card_front_show;
    }

    public String getId_card_contrary() {
        return id_card_contrary;
    }

    public String getId_card_contrary_show() {
        return id_card_contrary_show;
    }

    public String getStudents_photos() {
        return students_photos;
    }

    public String getStudents_photos_show() {
        return students_photos_show;
    }

    public String getRead_name() {
        return read_name;
    }

    public String getId_card() {
        return id_card;
    }

    public String getEnter_school_time() {
        return enter_school_time;
    }

    public String getEthnic() {
        return ethnic;
    }

    public String getPolitics_status() {
        return politics_status;
    }

    public String getUniversity() {
        return university;
    }

    public String getDiploma() {
        return diploma;
    }

    public String getGraduation_time() {
        return graduation_time;
    }

    public String getProfessional() {
        return professional;
    }

    public String getClass_and_grade() {
        return class_and_grade;
    }

    public String getWechat() {
        return wechat;
    }

    public String getQq() {
        return qq;
    }

    public String getEmail() {
        return email;
    }
}
