// Stand-in for the app's server: courses and watch time, question banks, mock / past / formal exams, class check-in.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.BackendServer.*;

/**
 * Routes of the study tab and the Mine study screens.
 * Course status: 0 locked, 1 studying, 2 learned, 3 needs applying. Question type: 0 single,
 * 1 multiple, 2 true/false, 3 subjective. user_exercises.status: 0 right, 1 wrong (last answer);
 * user_exercises.wrong: 1 once answered wrong, which keeps it in the wrong-question book. An exam sheet's
 * item status: 0 unanswered, 1 right, 2 wrong. Exam status: 0 not started, 1 in progress, 2 over.
 */
class Study {

    /** Kind of exam sheet → the name of its id field in the app's WriteBean. */
    private static final String[][] KINDS = {
            {"simulate", "simulate_exam_id"}, {"past", "past_test_paper_user_id"}, {"exam", "user_exam_id"}};

    private final BackendServer s;

    private Study(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        Study st = new Study(s);
        s.route("GET", "user/course/specialty", st::mySpecialties);
        s.route("GET", "user/course/detail/{id}", st::courseDetail);
        s.route("POST", "user/course/apply/{id}", st::courseApply);
        s.route("POST", "user/course/collection/{id}", r -> st.collectCourse(r, true));
        s.route("POST", "user/course/cancel_collection/{id}", r -> st.collectCourse(r, false));
        s.route("GET", "user/course/{id}", st::courses);
        s.route("POST", "user/course/{id}", st::watchTime);
        s.route("GET", "user/course_registration_card", st::cards);
        s.route("*", "user/course_offline/clock_in", st::clockIn);
        s.route("GET", "user/exam_attendance_docket", st::dockets);

        s.route("GET", "user/question_bank/type/{id}", st::bankTypes);
        s.route("GET", "user/question_bank/knowledge/{id}", st::knowledge);
        s.route("GET", "user/question_bank/index", st::questions);
        s.route("*", "user/question_bank/answer/{id}", st::answer);
        s.route("POST", "user/question_bank/collection/{id}", r -> st.collectQuestion(r, true));
        s.route("POST", "user/question_bank/cancel_collection/{id}", r -> st.collectQuestion(r, false));
        s.route("GET", "user/question_bank/detail/{id}", r -> array(Arrays.asList(st.questionJson(s.need("questions", r.argInt(0), "试题"), r))));
        s.route("GET", "user/question_bank/wrong/{id}", st::wrongBook);
        s.route("*", "user/question_bank/word_problems/{id}", st::wordProblem);

        s.route("GET", "user/simulate_exam/index/{id}", st::simulateInfo);
        s.route("POST", "user/simulate_exam/create/{id}", st::simulateCreate);
        s.route("*", "user/simulate_exam/check/{id}", r -> st.check(r, "simulate"));
        s.route("GET", "user/simulate_exam/answer_sheet/{id}", r -> st.sheet(r, "simulate"));
        s.route("POST", "user/simulate_exam/submit/{id}", r -> st.submit(r, "simulate"));
        s.route("GET", "user/simulate_exam/look/{id}", st::look);

        s.route("*", "user/past_test_paper/check/{id}", r -> st.check(r, "past"));
        s.route("GET", "user/past_test_paper/answer_sheet/{id}", r -> st.sheet(r, "past"));
        s.route("POST", "user/past_test_paper/submit/{id}", r -> st.submit(r, "past"));
        s.route("GET", "user/past_test_paper/{id}", st::papers);
        s.route("POST", "user/past_test_paper/{id}", st::paperStart);

        s.route("GET", "user/exam/index", st::exams);
        s.route("GET", "user/exam/detail/{id}", st::examDetail);
        s.route("GET", "user/exam/exam_question/{id}", st::examStart);
        s.route("*", "user/exam/check/{id}", r -> st.check(r, "exam"));
        s.route("GET", "user/exam/answer_sheet/{id}", r -> st.sheet(r, "exam"));
        s.route("POST", "user/exam/submit/{id}", r -> st.submit(r, "exam"));
    }

    // ---- courses ----

    /** The specialties the user was placed in, with the subjects of the order. */
    private JsonElement mySpecialties(BackendServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject us : s.where("user_squads", "user_id", r.uid())) {
            JsonObject squad = s.byId("squads", num(us, "squad_id"));
            JsonObject sp = s.byId("specialties", num(squad, "specialty_id"));
            JsonObject order = s.byId("specialty_orders", num(us, "specialty_order_id"));
            JsonArray chosen = order == null ? null : order.getAsJsonArray("subject_ids");
            JsonArray subjects = new JsonArray();
            for (JsonObject sub : s.where("subjects", "specialty_id", num(sp, "id"))) {
                if (chosen != null && chosen.size() > 0 && !contains(chosen, num(sub, "id"))) continue;
                subjects.add(obj("specialty_id", num(sp, "id"), "subjects", obj("id", num(sub, "id"), "name", str(sub, "name"))));
            }
            list.add(obj("id", num(us, "id"), "specialty", Enrol.specialtyBrief(s, sp), "user_specialty_subject", subjects));
        }
        return page(list, r);
    }

    private JsonObject userCourse(int uid, JsonObject course) {
        for (JsonObject uc : s.where("user_courses", "user_id", uid)) {
            if (num(uc, "course_id") == num(course, "id")) return uc;
        }
        return s.insert("user_courses", obj("user_id", uid, "course_id", num(course, "id"),
                "status", num(course, "default_status"), "look_time_length", 0));
    }

    private List<JsonObject> subjectCourses(int subjectId) {
        List<JsonObject> list = s.where("courses", "subject_id", subjectId);
        list.sort((a, b) -> num(a, "sort") - num(b, "sort"));
        return list;
    }

    /** The courses of a subject with the user's status. */
    private JsonElement courses(BackendServer.Req r) {
        s.need("subjects", r.argInt(0), "科目");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject course : subjectCourses(r.argInt(0))) {
            JsonObject uc = userCourse(r.uid(), course);
            list.add(obj("id", num(course, "id"), "name", str(course, "name"), "thumb", str(course, "thumb"),
                    "time_length", str(course, "time_length"), "status", num(uc, "status"),
                    "look_time_length", num(uc, "look_time_length")));
        }
        return page(list, r);
    }

    /** Video (appid, file_id), duration, watched time, handout page, exercises, collection. */
    private JsonElement courseDetail(BackendServer.Req r) {
        JsonObject course = s.need("courses", r.argInt(0), "课程");
        JsonObject uc = userCourse(r.uid(), course);
        JsonObject o = course.deepCopy();
        o.remove("default_status");
        o.addProperty("status", num(uc, "status"));
        o.add("user_courses", obj("look_time_length", num(uc, "look_time_length"), "status", num(uc, "status")));
        o.add("collection", s.collectionOf(r, "course", num(course, "id")));
        return o;
    }

    /** Saves the watched seconds; watching to the end marks the course learned and unlocks the next one when it is locked. */
    private JsonElement watchTime(BackendServer.Req r) {
        JsonObject course = s.need("courses", r.argInt(0), "课程");
        JsonObject uc = userCourse(r.uid(), course);
        int seconds;
        try {
            seconds = (int) Double.parseDouble(r.param("time_length"));
        } catch (NumberFormatException e) {
            throw new Fail(400, "时长不正确");
        }
        uc.addProperty("look_time_length", Math.max(num(uc, "look_time_length"), seconds));
        if (num(uc, "look_time_length") >= num(course, "time_length") && num(uc, "status") == 1) {
            uc.addProperty("status", 2);
            for (JsonObject next : subjectCourses(num(course, "subject_id"))) {
                if (num(next, "sort") <= num(course, "sort")) continue;
                JsonObject nextUc = userCourse(r.uid(), next);
                if (num(nextUc, "status") == 0) nextUc.addProperty("status", 1);
                break;
            }
        }
        return obj("look_time_length", num(uc, "look_time_length"), "status", num(uc, "status"));
    }

    private JsonElement courseApply(BackendServer.Req r) {
        JsonObject uc = userCourse(r.uid(), s.need("courses", r.argInt(0), "课程"));
        if (num(uc, "status") != 3) throw new Fail(400, "该课程无需申请");
        uc.addProperty("status", 1);
        r.msg = "申请成功";
        return null;
    }

    private JsonElement collectCourse(BackendServer.Req r, boolean on) {
        s.collect(r, "course", s.need("courses", r.argInt(0), "课程"), on);
        return null;
    }

    /** The user's rows of a table, without the user_id field. */
    private JsonArray mine(String table, BackendServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject row : s.where(table, "user_id", r.uid())) {
            JsonObject o = row.deepCopy();
            o.remove("user_id");
            list.add(o);
        }
        return list;
    }

    /** Course registration cards ("my attendance cards"). */
    private JsonElement cards(BackendServer.Req r) {
        JsonArray cards = mine("course_registration_cards", r);
        for (JsonElement e : cards) {
            JsonObject c = e.getAsJsonObject();
            c.add("user_squads", obj("id", num(c, "id"), "profiles",
                    obj("read_name", str(c, "read_name"), "avatar", str(c, "avatar"), "id_card", str(c, "id_card"))));
            c.add("specialty", obj("name", str(c, "specialty_name")));
            c.add("squad", obj("name", str(c, "squad_name"), "study_address", obj("name", str(c, "study_address"))));
        }
        return cards;
    }

    /** Exam admission tickets with their subjects' times. */
    private JsonElement dockets(BackendServer.Req r) {
        return mine("exam_dockets", r);
    }

    /** Check-in (status 1) or check-out (status 2) of a class lesson, from the class's QR code. */
    private JsonElement clockIn(BackendServer.Req r) {
        JsonObject user = r.user();
        JsonObject lesson = s.need("courses_offline", r.intParam("courses_offline_id", -1), "课程");
        JsonObject mine = null;
        for (JsonObject us : s.where("user_squads", "user_id", num(user, "id"))) {
            if (num(us, "squad_id") == num(lesson, "squad_id")) mine = us;
        }
        if (mine == null) throw new Fail(400, "您不是该班级的学员");
        s.insert("clock_ins", obj("user_id", num(user, "id"), "courses_offline_id", num(lesson, "id"),
                "status", r.intParam("status", 1), "time", r.param("time"), "created_at", now()));
        JsonObject squad = s.byId("squads", num(lesson, "squad_id"));
        JsonObject study = s.byId("sign_addresses", num(squad, "study_address_id"));
        JsonObject profile = obj("read_name", str(user, "truth_name"), "avatar", s.fileUrl(str(user, "avatar")), "id_card", str(user, "id_card"));
        for (JsonObject p : s.where("profiles", "user_id", num(user, "id"))) {
            profile = obj("read_name", str(p, "read_name"), "avatar", s.fileUrl(str(p, "avatar")), "id_card", str(p, "id_card"));
        }
        r.msg = r.intParam("status", 1) == 2 ? "下课成功" : "签到成功";
        return obj("id", num(lesson, "id"), "name", str(lesson, "name"), "start_time", str(lesson, "start_time"),
                "expect_end_time", str(lesson, "expect_end_time"),
                "user_squads", obj("id", num(mine, "id"), "profiles", profile),
                "squad", obj("id", num(squad, "id"), "name", str(squad, "name"), "study_address", obj("name", str(study, "name"))));
    }

    // ---- question bank ----

    private static String normalize(String answer) {
        char[] keys = answer.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(keys);
        return new String(keys);
    }

    private JsonObject exercise(int uid, int questionId) {
        for (JsonObject ue : s.where("user_exercises", "user_id", uid)) {
            if (num(ue, "question_id") == questionId) return ue;
        }
        return null;
    }

    /** A question without its answer, with the user's collection and last answer. */
    private JsonObject questionJson(JsonObject q, BackendServer.Req r) {
        JsonObject o = q.deepCopy();
        o.remove("answer");
        o.remove("word_answers");
        for (JsonObject option : objects(o.getAsJsonArray("options"))) option.addProperty("select", 0);
        JsonObject sub = s.byId("subjects", num(q, "subject_id"));
        o.add("subject", obj("id", num(sub, "id"), "name", str(sub, "name")));
        o.addProperty("status", num(q, "bank"));
        o.add("collection", s.collectionOf(r, "exercises", num(q, "id")));
        JsonObject ue = exercise(r.uid(), num(q, "id"));
        o.add("user_exercises", ue == null ? JsonNull.INSTANCE : obj("status", num(ue, "status"), "my_answer", str(ue, "my_answer")));
        o.addProperty("my_answer", str(ue, "my_answer"));
        return o;
    }

    /** Cards of the bank page: 0 must-know, 1 must-test (total, answered, right), 2 wrong answers. */
    private JsonElement bankTypes(BackendServer.Req r) {
        JsonObject sub = s.need("subjects", r.argInt(0), "科目");
        String[] infos = {"本科目必须掌握的知识点练习", "历年考试中的高频考题", "做错的题目会收录在这里"};
        int[] total = new int[3];
        int[] practice = new int[3];
        int[] success = new int[3];
        for (JsonObject q : s.where("questions", "subject_id", num(sub, "id"))) {
            int bank = num(q, "bank");
            total[bank]++;
            JsonObject ue = exercise(r.uid(), num(q, "id"));
            if (ue == null) continue;
            practice[bank]++;
            if (num(ue, "status") == 0) success[bank]++;
            if (num(ue, "wrong") == 1) total[2]++;
        }
        JsonArray list = new JsonArray();
        for (int type = 0; type < 3; type++) {
            list.add(obj("id", type, "type", type, "total", total[type], "practice", practice[type],
                    "practice_success", success[type], "info", infos[type]));
        }
        return list;
    }

    /** Counts per question type in the bank `status`, and the subject's knowledge points. */
    private JsonElement knowledge(BackendServer.Req r) {
        JsonObject sub = s.need("subjects", r.argInt(0), "科目");
        int[] counts = new int[4];
        for (JsonObject q : s.where("questions", "subject_id", num(sub, "id"))) {
            if (!r.has("status") || num(q, "bank") == r.intParam("status", -1)) counts[num(q, "type")]++;
        }
        JsonArray points = new JsonArray();
        for (JsonObject k : s.where("knowledge", "subject_id", num(sub, "id"))) points.add(obj("id", num(k, "id"), "name", str(k, "name")));
        return obj("single_choice", counts[0], "multi_select", counts[1], "judge", counts[2],
                "answer", String.valueOf(counts[3]), "knowledge", points);
    }

    /** Questions of `subject_id`, filtered by `type`, bank `status` and `knowledge` when sent. */
    private JsonElement questions(BackendServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : s.where("questions", "subject_id", r.intParam("subject_id", -1))) {
            if (r.has("type") && num(q, "type") != r.intParam("type", -1)) continue;
            if (r.has("status") && r.intParam("status", -1) < 2 && num(q, "bank") != r.intParam("status", -1)) continue;
            if (r.intParam("knowledge", 0) > 0 && num(q, "knowledge_id") != r.intParam("knowledge", 0)) continue;
            list.add(questionJson(q, r));
        }
        return array(list);
    }

    /** Checks an `answer` ("A,C") against the stored one; status 1 right, 0 wrong; the right answer and parsing come back. */
    private JsonElement answer(BackendServer.Req r) {
        JsonObject q = s.need("questions", r.argInt(0), "试题");
        if (r.param("answer").isEmpty()) throw new Fail(400, "请选择答案");
        boolean right = normalize(r.param("answer")).equals(normalize(str(q, "answer")));
        JsonObject ue = exercise(r.uid(), num(q, "id"));
        if (ue == null) ue = s.insert("user_exercises", obj("user_id", r.uid(), "question_id", num(q, "id")));
        ue.addProperty("status", right ? 0 : 1);
        if (!right) ue.addProperty("wrong", 1);
        ue.addProperty("my_answer", r.param("answer"));
        ue.addProperty("updated_at", now());
        return obj("id", num(q, "id"), "status", right ? 1 : 0, "answer", str(q, "answer"), "parsing", str(q, "parsing"),
                "my_answer", r.param("answer"), "user_exercises", obj("status", num(ue, "status")));
    }

    private JsonElement collectQuestion(BackendServer.Req r, boolean on) {
        s.collect(r, "exercises", s.need("questions", r.argInt(0), "试题"), on);
        return null;
    }

    /** Questions of a subject the user ever answered wrong (the app has no way to remove one). */
    private JsonElement wrongBook(BackendServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : s.where("questions", "subject_id", r.argInt(0))) {
            JsonObject ue = exercise(r.uid(), num(q, "id"));
            if (ue != null && num(ue, "wrong") == 1) list.add(questionJson(q, r));
        }
        return array(list);
    }

    /** The worked answer (HTML) of one point (`code`) of a subjective question. */
    private JsonElement wordProblem(BackendServer.Req r) {
        JsonObject q = s.need("questions", r.argInt(0), "试题");
        JsonObject answers = q.getAsJsonObject("word_answers");
        if (answers == null || !answers.has(r.param("code"))) throw new Fail(404, "解答不存在");
        return obj("id", num(q, "id"), "code", r.param("code"), "answer", answers.get(r.param("code")).getAsString());
    }

    // ---- exam sheets (mock exams, past papers, formal exams) ----

    private static String idField(String kind) {
        for (String[] k : KINDS) if (k[0].equals(kind)) return k[1];
        throw new IllegalArgumentException(kind);
    }

    /** Starts a sheet: one item per question, each worth `score`. */
    private JsonObject newSheet(BackendServer.Req r, String kind, int refId, int subjectId, List<JsonObject> questions, List<Integer> scores) {
        if (questions.isEmpty()) throw new Fail(400, "暂无试题");
        int nextItem = 1;
        for (JsonObject sheet : s.rows("attempts")) {
            for (JsonObject item : objects(sheet.getAsJsonArray("items"))) nextItem = Math.max(nextItem, num(item, "id") + 1);
        }
        JsonArray items = new JsonArray();
        for (int i = 0; i < questions.size(); i++) {
            items.add(obj("id", nextItem + i, "question_id", num(questions.get(i), "id"), "score", scores.get(i), "my_answer", "", "status", 0));
        }
        return s.insert("attempts", obj("user_id", r.uid(), "kind", kind, "ref_id", refId, "subject_id", subjectId,
                "submitted", false, "my_score", 0, "created_at", now(), "end_time", "", "items", items));
    }

    private JsonArray sheetJson(JsonObject sheet) {
        JsonArray list = new JsonArray();
        JsonObject sub = s.byId("subjects", num(sheet, "subject_id"));
        for (JsonObject item : objects(sheet.getAsJsonArray("items"))) {
            JsonObject q = s.byId("questions", num(item, "question_id")).deepCopy();
            q.remove("answer");
            q.remove("word_answers");
            for (JsonObject option : objects(q.getAsJsonArray("options"))) option.addProperty("select", 0);
            list.add(obj("id", num(item, "id"), "question_id", num(q, "id"), "status", num(item, "status"),
                    "my_answer", str(item, "my_answer"), "score", num(item, "score"), "exercises", q,
                    "subject", obj("id", num(sub, "id"), "name", str(sub, "name")),
                    idField(str(sheet, "kind")), num(sheet, "id")));
        }
        return list;
    }

    private JsonObject ownSheet(BackendServer.Req r, String kind, int id) {
        JsonObject sheet = s.own("attempts", id, r, "试卷");
        if (!str(sheet, "kind").equals(kind)) throw new Fail(404, "试卷不存在");
        return sheet;
    }

    /** Saves the `answer` of one item of an open sheet and marks it right (1) or wrong (2). */
    private JsonElement check(BackendServer.Req r, String kind) {
        int uid = r.uid();
        for (JsonObject sheet : s.where("attempts", "user_id", uid)) {
            if (!str(sheet, "kind").equals(kind)) continue;
            for (JsonObject item : objects(sheet.getAsJsonArray("items"))) {
                if (num(item, "id") != r.argInt(0)) continue;
                if (bool(sheet, "submitted")) throw new Fail(400, "试卷已提交");
                JsonObject q = s.byId("questions", num(item, "question_id"));
                boolean right = !r.param("answer").isEmpty() && normalize(r.param("answer")).equals(normalize(str(q, "answer")));
                item.addProperty("my_answer", r.param("answer"));
                item.addProperty("status", right ? 1 : 2);
                return obj("id", num(item, "id"), "status", num(item, "status"), "my_answer", r.param("answer"));
            }
        }
        throw new Fail(404, "试题不存在");
    }

    private JsonElement sheet(BackendServer.Req r, String kind) {
        return sheetJson(ownSheet(r, kind, r.argInt(0)));
    }

    /** Hands the sheet in: the score is the sum of the right items' scores. */
    private JsonElement submit(BackendServer.Req r, String kind) {
        JsonObject sheet = ownSheet(r, kind, r.argInt(0));
        if (bool(sheet, "submitted")) throw new Fail(400, "试卷已提交");
        int score = 0;
        int right = 0;
        JsonArray answers = new JsonArray();
        JsonArray statuses = new JsonArray();
        List<JsonObject> items = objects(sheet.getAsJsonArray("items"));
        for (JsonObject item : items) {
            if (num(item, "status") == 1) {
                score += num(item, "score");
                right++;
            }
            answers.add(obj("id", num(item, "id"), "my_answer", str(item, "my_answer"), "status", num(item, "status")));
            statuses.add(obj("id", num(item, "id"), "status", num(item, "status")));
        }
        sheet.addProperty("submitted", true);
        sheet.addProperty("my_score", score);
        sheet.addProperty("end_time", now());
        if (kind.equals("exam")) {
            JsonObject exam = examById(r.uid(), num(sheet, "ref_id"));
            exam.addProperty("submitted", true);
            exam.addProperty("my_score", score);
        }
        r.msg = "提交成功";
        String rate = items.isEmpty() ? "0" : String.valueOf(Math.round(right * 100.0 / items.size()));
        return obj("id", num(sheet, "id"), idField(kind), num(sheet, "id"), "my_score", String.valueOf(score),
                "count", items.size(), "success_count", right, "exercises_count", items.size(), "exercises_success_count", right,
                "count_exam_question", items.size(), "success_count_exam_question", right, "success_rate", rate,
                "end_time", str(sheet, "end_time"), "simulate_exam_exercises", answers, "exam_question", statuses);
    }

    /** One item of a handed-in sheet: the question, its right answer and parsing, the item's status. */
    private JsonElement look(BackendServer.Req r) {
        for (JsonObject sheet : s.where("attempts", "user_id", r.uid())) {
            for (JsonObject item : objects(sheet.getAsJsonArray("items"))) {
                if (num(item, "id") != r.argInt(0)) continue;
                JsonObject q = s.byId("questions", num(item, "question_id"));
                JsonObject o = q.deepCopy();
                o.remove("word_answers");
                JsonElement collection = s.collectionOf(r, "exercises", num(q, "id"));
                o.add("collection", collection.isJsonNull() ? collection : collection.getAsJsonObject().get("id"));
                o.addProperty("default", false);
                o.addProperty("status", num(item, "status"));
                o.addProperty("my_answer", str(item, "my_answer"));
                o.add("subject", s.byId("subjects", num(q, "subject_id")));
                return o;
            }
        }
        throw new Fail(404, "试题不存在");
    }

    /** Mock exam page: time, pass mark, total, rules and the user's best score. */
    private JsonElement simulateInfo(BackendServer.Req r) {
        JsonObject sub = s.need("subjects", r.argInt(0), "科目");
        int best = 0;
        for (JsonObject sheet : s.where("attempts", "user_id", r.uid())) {
            if (str(sheet, "kind").equals("simulate") && num(sheet, "ref_id") == num(sub, "id") && bool(sheet, "submitted")) {
                best = Math.max(best, num(sheet, "my_score"));
            }
        }
        int count = num(sub, "single_choice_count") * num(sub, "single_choice_score") + num(sub, "multi_select_count") * num(sub, "multi_select_score")
                + num(sub, "judge_count") * num(sub, "judge_score");
        String rules = "单选题" + num(sub, "single_choice_count") + "道，每道" + num(sub, "single_choice_score") + "分；多选题"
                + num(sub, "multi_select_count") + "道，每道" + num(sub, "multi_select_score") + "分；判断题"
                + num(sub, "judge_count") + "道，每道" + num(sub, "judge_score") + "分";
        return obj("subject", obj("id", num(sub, "id"), "name", str(sub, "name"), "simulate_exam_time", num(sub, "simulate_exam_time"),
                "pass", num(sub, "pass"), "count_score", count, "simulate_exam_question_rules", rules),
                "my_max_score", String.valueOf(best));
    }

    /** A new mock exam: the subject's first N single / multiple / true-false questions by its rules. */
    private JsonElement simulateCreate(BackendServer.Req r) {
        JsonObject sub = s.need("subjects", r.argInt(0), "科目");
        String[] counts = {"single_choice", "multi_select", "judge"};
        List<JsonObject> picked = new ArrayList<>();
        List<Integer> scores = new ArrayList<>();
        for (int type = 0; type < 3; type++) {
            int wanted = num(sub, counts[type] + "_count");
            for (JsonObject q : s.where("questions", "subject_id", num(sub, "id"))) {
                if (num(q, "type") != type || wanted == 0) continue;
                picked.add(q);
                scores.add(num(sub, counts[type] + "_score"));
                wanted--;
            }
        }
        return sheetJson(newSheet(r, "simulate", num(sub, "id"), num(sub, "id"), picked, scores));
    }

    private JsonElement papers(BackendServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : s.where("past_papers", "subject_id", r.argInt(0))) {
            list.add(obj("id", String.valueOf(num(p, "id")), "name", str(p, "name"), "date", str(p, "date")));
        }
        return page(list, r);
    }

    private List<JsonObject> questionsOf(JsonObject holder) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : holder.getAsJsonArray("question_ids")) list.add(s.need("questions", id.getAsInt(), "试题"));
        return list;
    }

    private static List<Integer> same(int score, int n) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < n; i++) list.add(score);
        return list;
    }

    private JsonElement paperStart(BackendServer.Req r) {
        JsonObject paper = s.need("past_papers", r.argInt(0), "试卷");
        List<JsonObject> questions = questionsOf(paper);
        return sheetJson(newSheet(r, "past", num(paper, "id"), num(paper, "subject_id"), questions, same(num(paper, "score"), questions.size())));
    }

    // ---- formal exams ----

    private static int examStatus(JsonObject exam) {
        if (bool(exam, "submitted") || passed(str(exam, "end_time"))) return 2;
        return passed(str(exam, "start_time")) ? 1 : 0;
    }

    private static int groupStatus(JsonObject group) {
        if (!passed(str(group, "exam_start_time"))) return 0;
        for (JsonObject exam : objects(group.getAsJsonArray("exams"))) if (examStatus(exam) != 2) return 1;
        return 2;
    }

    private JsonObject examById(int uid, int examId) {
        for (JsonObject group : s.where("exam_groups", "user_id", uid)) {
            for (JsonObject exam : objects(group.getAsJsonArray("exams"))) if (num(exam, "id") == examId) return exam;
        }
        throw new Fail(404, "考试不存在");
    }

    /** Subjects of a specialty whose exam is over and not passed, and not yet covered by a paid retake order. */
    static List<JsonObject> failedExams(BackendServer s, int uid, int specialtyId) {
        List<JsonObject> failed = new ArrayList<>();
        for (JsonObject group : s.where("exam_groups", "user_id", uid)) {
            if (num(group, "specialty_id") != specialtyId || groupStatus(group) != 2) continue;
            for (JsonObject exam : objects(group.getAsJsonArray("exams"))) {
                if (num(exam, "my_score") >= num(exam, "pass")) continue;
                boolean retaken = false;
                for (JsonObject order : s.where("specialty_orders", "user_id", uid)) {
                    if (str(order, "kind").equals("supplementary") && num(order, "status") != 0 && num(order, "specialty_id") == specialtyId
                            && contains(order.getAsJsonArray("subject_ids"), num(exam, "subject_id"))) {
                        retaken = true;
                    }
                }
                if (!retaken) failed.add(exam);
            }
        }
        return failed;
    }

    /** The user's exams of a `type` (0 online, 1 offline). */
    private JsonElement exams(BackendServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject group : s.where("exam_groups", "user_id", r.uid())) {
            if (r.has("type") && num(group, "type") != r.intParam("type", -1)) continue;
            list.add(obj("id", num(group, "id"), "name", str(group, "name"), "type", num(group, "type"),
                    "exam_start_time", str(group, "exam_start_time"), "exam_end_time", str(group, "exam_end_time"),
                    "status", groupStatus(group)));
        }
        return page(list, r);
    }

    /** An exam with its subjects (score, passed), place, and whether a retake can be signed up for. */
    private JsonElement examDetail(BackendServer.Req r) {
        JsonObject group = s.own("exam_groups", r.argInt(0), r, "考试");
        JsonArray userExams = new JsonArray();
        for (JsonObject exam : objects(group.getAsJsonArray("exams"))) {
            int status = examStatus(exam);
            userExams.add(obj("id", num(exam, "id"), "status", status, "my_score", String.valueOf(num(exam, "my_score")),
                    "pass_score", status == 2 && num(exam, "my_score") >= num(exam, "pass") ? 1 : 0,
                    "exam", obj("name", str(exam, "name"), "start_time", str(exam, "start_time"), "end_time", str(exam, "end_time"))));
        }
        boolean retake = groupStatus(group) == 2 && !failedExams(s, r.uid(), num(group, "specialty_id")).isEmpty();
        return obj("id", num(group, "id"), "name", str(group, "name"), "type", num(group, "type"), "specialty_id", num(group, "specialty_id"),
                "address", group.get("address"), "exam_start_time", str(group, "exam_start_time"),
                "exam_end_time", str(group, "exam_end_time"), "status", groupStatus(group),
                "supplementary_status", retake ? 1 : 0, "user_exam", userExams);
    }

    /** The sheet of an exam in progress (the open one again when there is one). */
    private JsonElement examStart(BackendServer.Req r) {
        JsonObject exam = examById(r.uid(), r.argInt(0));
        if (examStatus(exam) == 0) throw new Fail(400, "考试未开始");
        if (examStatus(exam) == 2) throw new Fail(400, "考试已结束");
        for (JsonObject sheet : s.where("attempts", "user_id", r.uid())) {
            if (str(sheet, "kind").equals("exam") && num(sheet, "ref_id") == num(exam, "id") && !bool(sheet, "submitted")) {
                return sheetJson(sheet);
            }
        }
        List<JsonObject> questions = questionsOf(exam);
        return sheetJson(newSheet(r, "exam", num(exam, "id"), num(exam, "subject_id"), questions, same(num(exam, "score"), questions.size())));
    }
}
