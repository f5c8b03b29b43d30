/*
 * Carries the detail of one specialty: its name, fee cap, category, images, page links and the
 * subjects that can be chosen for enrolment. Each nested class is Serializable as well, because
 * Java serialization of the whole bean needs the value in every field to be serializable.
 * collection is typed Object, so serialization works only while the value it holds is itself
 * Serializable. Outside code can write only the public type and is_registered fields, type's
 * public name, and a subject's click flag. Every other field is read-only.
 */
package com.kd.current.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of a specialty (recruit_student/specialty/detail) with its subjects.
 */
public class SpecialtyDetailBean implements Serializable {

    private String name;
    private String max_money;
    /**
     * type and is_registered are public fields with no accessors. Inside this class, TypeBean
     * means the nested SpecialtyDetailBean.TypeBean, which hides com.kd.current.bean.TypeBean.
     */
    public TypeBean type;
    public boolean is_registered;
    private EnrollmentPlanBean enrollment_plan;
    private List<SubjectsBean> subjects;
    private List<String> images;
    private int collection_count;
    /**
     * The user's collection of the specialty; null when not collected.
     */
    private Object collection;
    private String describe_url;
    private String study_process_url;
    /**
     * Answer of the student check: the user is an in-school student.
     */
    private boolean is_student;

    public String getName() {
        return name;
    }

    public String getMax_money() {
        return max_money;
    }

    public EnrollmentPlanBean getEnrollment_plan() {
        return enrollment_plan;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public List<String> getImages() {
        return images;
    }

    public int getCollection_count() {
        return collection_count;
    }

    public Object getCollection() {
        return collection;
    }

    public String getDescribe_url() {
        return describe_url;
    }

    public String getStudy_process_url() {
        return study_process_url;
    }

    public boolean isIs_student() {
        return is_student;
    }

    public static class TypeBean implements Serializable {

        public String name;
    }

    public static class EnrollmentPlanBean implements Serializable {

        private int id;

        public int getId() {
            return id;
        }
    }

    /**
     * One subject that can be chosen for enrolment. Its click flag starts false and changes only
     * through setClick.
     */
    public static class SubjectsBean implements Serializable {

        private int id;
        private String name;
        /**
         * exam_money, in_school_money and noin_school_money are Strings, so adding them up
         * requires parsing them first.
         */
        private String exam_money;
        private String in_school_money;
        private String noin_school_money;
        private boolean exist_audition;
        /**
         * Client state: the subject is chosen for enrolment.
         */
        private boolean click;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getExam_money() {
            return exam_money;
        }

        public String getIn_school_money() {
            return in_school_money;
        }

        public String getNoin_school_money() {
            return noin_school_money;
        }

        public boolean isExist_audition() {
            return exist_audition;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
