/*
 * Holds one question's detail as returned by the look-up request, decoded by Gson field by field
 * using the JSON key names. It and its nested classes are Serializable so the whole object can
 * travel in an Intent extra to ReportDetailActivity. type picks the question icon, options feeds
 * the list, and answer and parsing fill the answer and explanation texts.
 */
package com.kd.projectrack.mine.example;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ReportDetailEntity implements Serializable{

    /**
     * ReportDetailActivity reads only name from here.
     */
    public SubjectEntity subject;
    /**
     * Shown as the correct answer only when it is non-empty.
     */
    public String answer;
    public String collection;
    // JSON key "default" is a Java keyword
    @SerializedName("default")
    public boolean defaultX;
    public int id;
    /**
     * An empty or null value makes the detail screen hide the image view.
     */
    public String image;
    public String parsing;
    public String question;
    public int status;
    /**
     * 0, 1 and 2 select the single-choice, multiple-choice and true/false icons.
     */
    public int type;
    public int subject_id;
    public List<OptionsEntity> options;

    /**
     * Mirrors the subject object in the response; apart from name, its fields are only carried
     * along.
     */
    public static class SubjectEntity implements Serializable{

        public String code;
        public String created_at;
        public String exam_money;
        public String in_school_money;
        public String info;
        public String name;
        public String noin_school_money;
        public String simulate_exam_question_rules;
        public String simulate_exam_status;
        public String updated_at;
        public int answer_count;
        public int answer_score;
        public int count_score;
        public int id;
        public int judge_count;
        public int judge_score;
        public int multi_select_count;
        public int multi_select_score;
        public int pass;
        public int simulate_exam_time;
        public int single_choice_count;
        public int single_choice_score;
        public int sort;
        public int special_type_id;
        public int status;
        public int subject_type;
    }

    /**
     * key is matched as a substring of the user's answer to mark the choice, and value is the
     * option text shown next to it.
     */
    public static class OptionsEntity implements Serializable{

        public String key;
        public String value;
    }
}
