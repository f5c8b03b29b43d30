/*
 * One flat data holder shared by many requests, with a member for each key any of them returns and
 * nested types for the nested objects. A given answer fills only its own members. The rest keep
 * Java defaults (null, 0 or false), so a reader must know which request produced the object before
 * trusting a member. Most members are private and read through getters. A few are public fields:
 * user_specialty_subject, the TypeBean, UserSpecialtySubjectBean and SubjectsBean members, and the
 * ExercisesBean client state that the screen changes while answering. Read is the only top-level
 * field with a setter.
 */
package com.kd.current.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Answer shared by many screens (search, notices, collections, enrolment orders and audits, tickets, courses,
 * exams, question types, simulate exam, payment); each screen reads the members of its own request.
 */
public class MineBean implements Serializable {

    /**
     * Shared by several answers, so what this id refers to depends on the request that filled the
     * object.
     */
    private int id;
    private String name;
    private String title;
    private String description;
    private String created_at;
    /**
     * Notice: "0" unread, "1" read.
     */
    private String read;
    private String detail_url;
    /**
     * Money values (price, specialty_money, total_money and ListBean money) are strings; parse
     * them before any sum or comparison.
     */
    private String price;
    private String thumb;
    private String avatar;
    private String read_name;
    /**
     * Type and status are int codes whose meaning depends on the answer that filled them.
     */
    private int type;
    private int status;
    private String id_card;
    private String id_card_front;
    private int gender;
    private String exam_address;
    private String squad_name;
    private String specialty_name;
    /**
     * An int code, not a boolean, so compare it against a value.
     */
    private int is_use;
    /**
     * Ids arrive as mixed types: specialty_id and enrollment_plan_id are ints, while legion_id and
     * specialty_order_id are strings. Convert before comparing one with another.
     */
    private int specialty_id;
    private String legion_id;
    private String specialty_order_id;
    private int in_school_type;
    private String specialty_money;
    private String order_no;
    private String paid_time;
    private String info;
    /**
     * If a rate is derived from practice_success and practice, divide as doubles. For example, 3
     * and 4 give 0.75 as doubles but 0 as ints, and practice equal to 0 needs its own case.
     */
    private int total;
    private int practice;
    private int practice_success;
    /**
     * Alipay order string.
     */
    private String content;
    /**
     * Payment parameters of one answer, all kept as text, timestamp included; they belong
     * together, so read them from the same object.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Package is a Java keyword, so the field is named packageValue and this annotation maps the
     * JSON key "package" to it. Without the annotation the value would stay null.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;
    private int enrollment_plan_id;
    private String total_money;
    /**
     * Each entry is a name with an amount as text.
     */
    private List<ListBean> list;
    /**
     * Exam start and end times are strings in whatever format the answer uses; nothing here parses
     * them.
     */
    private String exam_start_time;
    private String exam_end_time;
    private int supplementary_status;
    /**
     * Typed as the nested AddressBean, which carries only a name.
     */
    private AddressBean address;
    private List<UserExamBean> user_exam;
    private SubjectBean subject;
    /**
     * The best score is text, unlike the int scores in SubjectBean, so parse it before comparing.
     */
    private String my_max_score;
    private UserCoursesBean user_courses;
    /**
     * Time_length is text while UserCoursesBean.look_time_length is an int; convert one of them
     * before comparing the two.
     */
    private String time_length;
    private String file_id;
    private List<ExercisesBean> exercises;
    private List<ExamsBean> exams;
    /**
     * null = not collected.
     */
    private CollectionBean collection;
    private SpecialtyBean specialty;
    /**
     * A public field with no getter, unlike its neighbours, so read it directly.
     */
    public List<SpecialtyBean.UserSpecialtySubjectBean> user_specialty_subject;
    private UserSquadsBean user_squads;
    private SquadBean squad;
    private String start_time;
    private String expect_end_time;
    private String phone;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public String getPrice() {
        return price;
    }

    public String getThumb() {
        return thumb;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRead_name() {
        return read_name;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getId_card() {
        return id_card;
    }

    public String getId_card_front() {
        return id_card_front;
    }

    public int getGender() {
        return gender;
    }

    public String getExam_address() {
        return exam_address;
    }

    public String getSquad_name() {
        return squad_name;
    }

    public String getSpecialty_name() {
        return specialty_name;
    }

    public int getIs_use() {
        return is_use;
    }

    public int getSpecialty_id() {
        return specialty_id;
    }

    public String getLegion_id() {
        return legion_id;
    }

    public String getSpecialty_order_id() {
        return specialty_order_id;
    }

    public int getIn_school_type() {
        return in_school_type;
    }

    public String getSpecialty_money() {
        return specialty_money;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getPaid_time() {
        return paid_time;
    }

    public String getInfo() {
        return info;
    }

    public int getTotal() {
        return total;
    }

    public int getPractice() {
        return practice;
    }

    public int getPractice_success() {
        return practice_success;
    }

    public String getContent() {
        return content;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public int getEnrollment_plan_id() {
        return enrollment_plan_id;
    }

    public String getTotal_money() {
        return total_money;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getExam_start_time() {
        return exam_start_time;
    }

    public String getExam_end_time() {
        return exam_end_time;
    }

    public int getSupplementary_status() {
        return supplementary_status;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<UserExamBean> getUser_exam() {
        return user_exam;
    }

    public SubjectBean getSubject() {
        return subject;
    }

    public String getMy_max_score() {
        return my_max_score;
    }

    public UserCoursesBean getUser_courses() {
        return user_courses;
    }

    public String getTime_length() {
        return time_length;
    }

    public String getFile_id() {
        return file_id;
    }

    public List<ExercisesBean> getExercises() {
        return exercises;
    }

    public List<ExamsBean> getExams() {
        return exams;
    }

    public CollectionBean getCollection() {
        return collection;
    }

    public SpecialtyBean getSpecialty() {
        return specialty;
    }

    public UserSquadsBean getUser_squads() {
        return user_squads;
    }

    public SquadBean getSquad() {
        return squad;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getExpect_end_time() {
        return expect_end_time;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * One named amount of list; money stays text.
     */
    public static class ListBean implements Serializable {

        private String name;
        private String money;

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }
    }

    /**
     * Holds only an address name, unlike ShopBean.AddressBean, which holds the consignee, phone
     * and full address.
     */
    public static class AddressBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * One exam entry of the user, with its own id, an int status, the score as text and the exam's
     * name and times in ExamBean.
     */
    public static class UserExamBean implements Serializable {

        private int id;
        private int status;
        /**
         * The score is text, so parse it before doing arithmetic with it.
         */
        private String my_score;
        /**
         * 1 = passed.
         */
        private int pass_score;
        private ExamBean exam;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getMy_score() {
            return my_score;
        }

        public int getPass_score() {
            return pass_score;
        }

        public ExamBean getExam() {
            return exam;
        }

        /**
         * Name and time window of the exam; both times are strings.
         */
        public static class ExamBean implements Serializable {

            private String name;
            private String start_time;
            private String end_time;

            public String getName() {
                return name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }

    /**
     * Settings of a subject's simulated exam, read together when one starts.
     */
    public static class SubjectBean implements Serializable {

        private String name;
        /**
         * Minutes.
         */
        private int simulate_exam_time;
        /**
         * Pass and count_score are whole numbers, so any ratio between them needs floating
         * division.
         */
        private int pass;
        private int count_score;
        /**
         * The question rules come as one string and are not split here.
         */
        private String simulate_exam_question_rules;

        public String getName() {
            return name;
        }

        public int getSimulate_exam_time() {
            return simulate_exam_time;
        }

        public int getPass() {
            return pass;
        }

        public int getCount_score() {
            return count_score;
        }

        public String getSimulate_exam_question_rules() {
            return simulate_exam_question_rules;
        }
    }

    /**
     * Only the watched length as an int.
     */
    public static class UserCoursesBean implements Serializable {

        private int look_time_length;

        public int getLook_time_length() {
            return look_time_length;
        }
    }

    /**
     * One question. The answer fields are read-only, while isSelect and mAnswerSet are public
     * client state kept on the same object, so that state lives only as long as this instance.
     * Both are Serializable, so passing the bean in an Intent or Bundle carries the chosen answers
     * along.
     */
    public static class ExercisesBean implements Serializable {

        private String question;
        private String image;
        /**
         * 0 single choice, 1 multiple choice, 2 true/false.
         */
        private int type;
        private String answer;
        private String parsing;
        /**
         * Each option pairs the key that goes into mAnswerSet with its text and an optional image.
         */
        private List<OptionsBean> options;
        /**
         * Client state: the answer has been submitted.
         */
        public boolean isSelect;
        /**
         * Client state: the option keys chosen.
         */
        public Set<String> mAnswerSet = new HashSet<>();

        public String getQuestion() {
            return question;
        }

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public String getAnswer() {
            return answer;
        }

        public String getParsing() {
            return parsing;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public static class OptionsBean implements Serializable {

            private String key;
            private String value;
            private String image;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public String getImage() {
                return image;
            }
        }
    }

    /**
     * One exam of the exams list, with the subject name and a start and end time as text.
     */
    public static class ExamsBean implements Serializable {

        private String subject_name;
        private String start_time;
        private String end_time;

        public String getSubject_name() {
            return subject_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }

    /**
     * Covers several kinds of collected item in one type: articles use title, body and detail_url;
     * questions use question; courses use name, thumb, short_desc and time_length. Each item fills
     * only its own members.
     */
    public static class CollectionBean implements Serializable {

        private int id;
        private String title;
        private String body;
        private String detail_url;
        private String name;
        private String question;
        private String thumb;
        private String short_desc;
        private String time_length;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public String getName() {
            return name;
        }

        public String getQuestion() {
            return question;
        }

        public String getThumb() {
            return thumb;
        }

        public String getShort_desc() {
            return short_desc;
        }

        public String getTime_length() {
            return time_length;
        }
    }

    /**
     * The specialty of an answer, with its int status and a nested type that holds only a name.
     */
    public static class SpecialtyBean implements Serializable {

        private int id;
        private String name;
        private String thumb;
        private int status;
        private TypeBean type;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public int getStatus() {
            return status;
        }

        public TypeBean getType() {
            return type;
        }

        /**
         * A public field with no getter.
         */
        public static class TypeBean implements Serializable {

            public String name;
        }

        /**
         * One subject of the user's specialty, with public fields: the subject's id and name, and
         * the specialty_id it belongs to.
         */
        public static class UserSpecialtySubjectBean implements Serializable {

            public SubjectsBean subjects;
            public int specialty_id;

            public static class SubjectsBean implements Serializable {

                public int id;
                public String name;
            }
        }
    }

    /**
     * The user's squad entry; the student details are nested in profiles.
     */
    public static class UserSquadsBean implements Serializable {

        private int id;
        private ProfilesBean profiles;

        public int getId() {
            return id;
        }

        public ProfilesBean getProfiles() {
            return profiles;
        }

        /**
         * Name, avatar address and id card of the squad member, all text.
         */
        public static class ProfilesBean implements Serializable {

            private String read_name;
            private String avatar;
            private String id_card;

            public String getRead_name() {
                return read_name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getId_card() {
                return id_card;
            }
        }
    }

    /**
     * The squad's name and, nested, the name of its study address.
     */
    public static class SquadBean implements Serializable {

        private String name;
        private StudyAddressBean study_address;

        public String getName() {
            return name;
        }

        public StudyAddressBean getStudy_address() {
            return study_address;
        }

        public static class StudyAddressBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
