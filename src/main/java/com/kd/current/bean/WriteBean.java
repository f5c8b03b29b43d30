/*
 * One class serves several kinds of reply about questions. These include a single question with
 * its options, image and parsing, the user's answer state, counts per question type, knowledge
 * points, and submit reports with scores, success counts and per-question status lists. Callers
 * read the fields that fit the reply at hand. Most fields are read-only; the only setters are for
 * collection, an option's select and a knowledge point's ischecked. Every nested class is also
 * Serializable, so Java serialization of the whole tree does not fail on a nested field, as long
 * as the Object-typed fields hold serializable values.
 */
package com.kd.current.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A question (question bank, exams) and the answers about questions: answer checks, question-type counts,
 * knowledge points and submit reports. Passed between screens as JSON.
 */
public class WriteBean implements Serializable {

    private int id;
    private String question;
    private String image;
    /**
     * 0 single choice, 1 multiple choice, 2 true/false.
     */
    private int type;
    private String parsing;
    /**
     * The answer key; in the question-type counts, the number of subjective questions.
     */
    private String answer;
    /**
     * This is the question's own status. UserExercisesBean, SimulateExamExercisesBean and
     * ExamQuestionBean each have a separate status field, so read the one on the level you need.
     */
    private int status;
    /**
     * null = not collected.
     */
    private Object collection;
    /**
     * null = not answered yet.
     */
    private UserExercisesBean user_exercises;
    /**
     * my_answer is a String here, but SimulateExamExercisesBean.my_answer is an Object, so the two
     * cannot be read the same way.
     */
    private String my_answer;
    /**
     * These are separate ids for the simulated exam, the past paper record and the user exam. Each
     * stays at 0 unless it is filled.
     */
    private int simulate_exam_id;
    private int past_test_paper_user_id;
    private int user_exam_id;
    private SubjectBean subject;
    /**
     * options and exercises.options have different element types, WriteBean.OptionsBean and
     * ExercisesBean.OptionsBean. Their fields match, but a list of one type cannot be assigned to
     * the other.
     */
    private List<OptionsBean> options;
    /**
     * exercises repeats the question, type, image, parsing and options of a question inside a
     * nested object. Which level holds them depends on the reply.
     */
    private ExercisesBean exercises;
    private int single_choice;
    private int multi_select;
    private int judge;
    private List<KnowledgeBean> knowledge;
    private String my_score;
    /**
     * These fields come in pairs of a total and a success count: count with success_count,
     * exercises_count with exercises_success_count, and count_exam_question with
     * success_count_exam_question.
     */
    private int count;
    private int success_count;
    private int exercises_count;
    private int exercises_success_count;
    private String end_time;
    private int count_exam_question;
    private int success_count_exam_question;
    /**
     * success_rate arrives as a String, and nothing in this class computes it from the count
     * pairs.
     */
    private String success_rate;
    private List<SimulateExamExercisesBean> simulate_exam_exercises;
    private List<ExamQuestionBean> exam_question;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public String getParsing() {
        return parsing;
    }

    public String getAnswer() {
        return answer;
    }

    public int getStatus() {
        return status;
    }

    public Object getCollection() {
        return collection;
    }

    /**
     * Setting any non-null object marks the question as collected, and setting null marks it as
     * not collected.
     */
    public void setCollection(Object collection) {
        this.collection = collection;
    }

    public UserExercisesBean getUser_exercises() {
        return user_exercises;
    }

    public String getMy_answer() {
        return my_answer;
    }

    public int getSimulate_exam_id() {
        return simulate_exam_id;
    }

    public int getPast_test_paper_user_id() {
        return past_test_paper_user_id;
    }

    public int getUser_exam_id() {
        return user_exam_id;
    }

    public SubjectBean getSubject() {
        return subject;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }

    public ExercisesBean getExercises() {
        return exercises;
    }

    public int getSingle_choice() {
        return single_choice;
    }

    public int getMulti_select() {
        return multi_select;
    }

    public int getJudge() {
        return judge;
    }

    public List<KnowledgeBean> getKnowledge() {
        return knowledge;
    }

    public String getMy_score() {
        return my_score;
    }

    public int getCount() {
        return count;
    }

    public int getSuccess_count() {
        return success_count;
    }

    public int getExercises_count() {
        return exercises_count;
    }

    public int getExercises_success_count() {
        return exercises_success_count;
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getCount_exam_question() {
        return count_exam_question;
    }

    public int getSuccess_count_exam_question() {
        return success_count_exam_question;
    }

    public String getSuccess_rate() {
        return success_rate;
    }

    public List<SimulateExamExercisesBean> getSimulate_exam_exercises() {
        return simulate_exam_exercises;
    }

    public List<ExamQuestionBean> getExam_question() {
        return exam_question;
    }

    public static class UserExercisesBean implements Serializable {

        private int status;

        public int getStatus() {
            return status;
        }
    }

    public static class SubjectBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * An option of a top-level question. select starts at 0 and changes only through setSelect.
     */
    public static class OptionsBean implements Serializable {

        private String key;
        private String value;
        private String image;
        /**
         * Client state: 1 = ticked.
         */
        private int select;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getImage() {
            return image;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }

    public static class ExercisesBean implements Serializable {

        private String question;
        private int type;
        private String image;
        private String parsing;
        private List<OptionsBean> options;

        public String getQuestion() {
            return question;
        }

        public int getType() {
            return type;
        }

        public String getImage() {
            return image;
        }

        public String getParsing() {
            return parsing;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        /**
         * A separate class for the options nested under exercises. It has the same fields and the
         * same select rule as WriteBean.OptionsBean but is a different type.
         */
        public static class OptionsBean implements Serializable {

            private String key;
            private String value;
            private String image;
            /**
             * Client state: 1 = ticked.
             */
            private int select;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public String getImage() {
                return image;
            }

            public int getSelect() {
                return select;
            }

            public void setSelect(int select) {
                this.select = select;
            }
        }
    }

    /**
     * A knowledge point. ischecked starts false and changes only through setIschecked.
     */
    public static class KnowledgeBean implements Serializable {

        private int id;
        private String name;
        /**
         * Client state: the chosen point.
         */
        private boolean ischecked;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isIschecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }
    }

    /**
     * One per-question entry of a simulated exam report. my_answer is typed Object, so callers
     * must check its runtime type before using it.
     */
    public static class SimulateExamExercisesBean implements Serializable {

        private int id;
        private Object my_answer;
        private int status;

        public int getId() {
            return id;
        }

        public Object getMy_answer() {
            return my_answer;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * One entry of the exam_question list, holding only a status.
     */
    public static class ExamQuestionBean implements Serializable {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
