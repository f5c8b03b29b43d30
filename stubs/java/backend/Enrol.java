// Stand-in for the app's server: categories, specialties, enrolment orders and payment, class placement, profiles.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.BackendServer.*;

/**
 * Routes of the category browser and the enrolment flow. Enrolment order status: 0 unpaid,
 * 2 paid and waiting for class placement, 1 done (class joined; a paid retake order).
 */
class Enrol {

    private final BackendServer s;

    private Enrol(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        Enrol e = new Enrol(s);
        s.open("GET", "recruit_student/specialty/type", e::types);
        s.open("GET", "recruit_student/specialty/eight_type", e::eightType);
        s.open("GET", "recruit_student/legion", r -> array(s.rows("legions")));
        s.open("GET", "recruit_student/enrollment_plan", r -> array(s.rows("enrollment_plans")));
        s.open("GET", "recruit_student/specialty/detail/{id}", e::detail);
        s.route("POST", "recruit_student/specialty/collection/{id}", r -> e.collect(r, true));
        s.route("POST", "recruit_student/specialty/cancel_collection/{id}", r -> e.collect(r, false));
        s.route("*", "recruit_student/personal_information/student_check/{id}", e::studentCheck);
        s.open("*", "recruit_student/specialty/audition", e::audition);
        s.open("GET", "recruit_student/agreement/{id}", r -> array(s.rows("enrol_agreements")));
        s.route("GET", "recruit_student/sign_up/check_code", r -> {
            throw new Fail(400, "请输入推荐码");
        });
        s.route("GET", "recruit_student/sign_up/check_code/{code}", e::checkCode);
        s.route("POST", "recruit_student/sign_up/create_order", e::createOrder);
        s.route("POST", "recruit_student/sign_up/pay", e::pay);
        s.route("GET", "recruit_student/sign_up/get_address", e::addresses);
        s.route("POST", "squad/join", e::joinSquad);
        s.route("GET", "user/specialty_order", e::orders);
        s.route("GET", "user/profile", e::profiles);
        s.route("GET", "recruit_student/personal_information/index", r -> s.db.getAsJsonObject("personal_information_choices"));
        s.route("GET", "recruit_student/personal_information/past/{type}", e::pastProfile);
        s.route("POST", "recruit_student/personal_information/create", e::createProfile);
        s.route("GET", "recruit_student/supplementary_sign_up/index/{id}", e::retakeInfo);
        s.route("POST", "recruit_student/supplementary_sign_up/create_order", e::retakeOrder);
    }

    /** The specialty's top category (P1), e.g. {id, name}. */
    static JsonObject typeOf(BackendServer s, JsonObject specialty) {
        JsonObject category = s.byId("categories", num(specialty, "category_id"));
        JsonObject top = category == null ? null : s.byId("categories", num(category, "parent_id"));
        if (top == null) top = category;
        return obj("id", num(top, "id"), "name", str(top, "name"));
    }

    /** A specialty as lists show it: id, name, thumb, status, type {name}. */
    static JsonObject specialtyBrief(BackendServer s, JsonObject sp) {
        return obj("id", num(sp, "id"), "name", str(sp, "name"), "thumb", str(sp, "thumb"),
                "status", num(sp, "status"), "type", typeOf(s, sp));
    }

    static boolean planHas(JsonObject plan, int specialtyId) {
        return contains(plan.getAsJsonArray("specialty_ids"), specialtyId);
    }

    static JsonObject planOf(BackendServer s, int specialtyId) {
        for (JsonObject plan : s.rows("enrollment_plans")) {
            if (planHas(plan, specialtyId)) return plan;
        }
        return null;
    }

    /** The user's class placements: squad {name, study_address, specialty}. */
    static JsonArray userSquads(BackendServer s, int uid) {
        JsonArray list = new JsonArray();
        for (JsonObject us : s.where("user_squads", "user_id", uid)) {
            JsonObject squad = s.byId("squads", num(us, "squad_id"));
            JsonObject study = s.byId("sign_addresses", num(squad, "study_address_id"));
            JsonObject exam = s.byId("sign_addresses", num(us, "exam_address_id"));
            JsonObject sp = s.byId("specialties", num(squad, "specialty_id"));
            list.add(obj("id", num(us, "id"), "squad_id", num(squad, "id"), "specialty_order_id", num(us, "specialty_order_id"),
                    "squad", obj("id", num(squad, "id"), "name", str(squad, "name"),
                            "study_address", obj("id", num(study, "id"), "name", str(study, "name")),
                            "specialty", specialtyBrief(s, sp)),
                    "exam_address", obj("id", num(exam, "id"), "name", str(exam, "name"))));
        }
        return list;
    }

    /** P1 categories (the selected one, `p1` or the first, is `default`) and the P2 ones under it with their specialties. */
    private JsonElement types(BackendServer.Req r) {
        List<JsonObject> tops = s.where("categories", "parent_id", 0);
        int selected = tops.isEmpty() ? 0 : num(tops.get(0), "id");
        for (JsonObject top : tops) if (num(top, "id") == r.intParam("p1", -1)) selected = num(top, "id");
        JsonArray p1 = new JsonArray();
        for (JsonObject top : tops) {
            p1.add(obj("id", num(top, "id"), "name", str(top, "name"), "icon", str(top, "icon"), "default", num(top, "id") == selected));
        }
        JsonArray p2 = new JsonArray();
        for (JsonObject sub : s.where("categories", "parent_id", selected)) {
            JsonArray specialties = new JsonArray();
            for (JsonObject sp : s.where("specialties", "category_id", num(sub, "id"))) {
                specialties.add(obj("id", num(sp, "id"), "name", str(sp, "name"), "thumb", str(sp, "thumb")));
            }
            p2.add(obj("id", num(sub, "id"), "name", str(sub, "name"), "specialty", specialties));
        }
        return obj("p1", p1, "p2", p2);
    }

    /** The home menu: the top categories. */
    private JsonElement eightType(BackendServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject top : s.where("categories", "parent_id", 0)) {
            list.add(obj("id", num(top, "id"), "name", str(top, "name"), "icon", str(top, "icon")));
        }
        return list;
    }

    private boolean registered(Integer uid, int specialtyId) {
        if (uid == null) return false;
        for (JsonObject order : s.where("specialty_orders", "user_id", uid)) {
            if (num(order, "specialty_id") == specialtyId && num(order, "status") != 0 && str(order, "kind").equals("enrol")) return true;
        }
        return false;
    }

    private static JsonObject subjectJson(JsonObject sub) {
        return obj("id", num(sub, "id"), "name", str(sub, "name"), "exam_money", str(sub, "exam_money"),
                "in_school_money", str(sub, "in_school_money"), "noin_school_money", str(sub, "noin_school_money"),
                "exist_audition", bool(sub, "exist_audition"));
    }

    /** SpecialtyDetailBean: price, type, plan, subjects, whether the user enrolled before, collection. */
    private JsonElement detail(BackendServer.Req r) {
        JsonObject sp = s.need("specialties", r.argInt(0), "专业");
        int id = num(sp, "id");
        BigDecimal max = BigDecimal.ZERO;
        JsonArray subjects = new JsonArray();
        for (JsonObject sub : s.where("subjects", "specialty_id", id)) {
            subjects.add(subjectJson(sub));
            max = max.add(money(sub, "noin_school_money")).add(money(sub, "exam_money"));
        }
        JsonObject plan = planOf(s, id);
        JsonObject o = specialtyBrief(s, sp);
        o.add("images", sp.get("images"));
        o.add("max_money", price(max));
        o.addProperty("is_registered", registered(r.userId, id));
        o.add("enrollment_plan", plan == null ? JsonNull.INSTANCE : obj("id", num(plan, "id"), "title", str(plan, "title")));
        o.add("subjects", subjects);
        o.addProperty("subject_count", subjects.size());
        o.addProperty("class_hour", num(sp, "class_hour"));
        o.addProperty("collection_count", num(sp, "collection_count"));
        o.add("collection", s.collectionOf(r, "specialty", id));
        o.addProperty("describe_url", str(sp, "describe_url"));
        o.addProperty("study_process_url", str(sp, "study_process_url"));
        return o;
    }

    private JsonElement collect(BackendServer.Req r, boolean on) {
        s.collect(r, "specialty", s.need("specialties", r.argInt(0), "专业"), on);
        return null;
    }

    /** Whether the user is an in-school student (has a student profile). */
    private JsonElement studentCheck(BackendServer.Req r) {
        s.need("specialties", r.argInt(0), "专业");
        boolean student = false;
        for (JsonObject p : s.where("profiles", "user_id", r.uid())) student |= num(p, "type") == 1;
        return obj("specialty_id", r.argInt(0), "is_student", student);
    }

    /** The free audition of a subject (`subject_id`): its video and the specialty's pages. */
    private JsonElement audition(BackendServer.Req r) {
        JsonObject sub = s.need("subjects", r.intParam("subject_id", -1), "科目");
        if (!bool(sub, "exist_audition")) throw new Fail(400, "该科目暂无试听");
        JsonObject sp = s.byId("specialties", num(sub, "specialty_id"));
        JsonObject audition = sub.getAsJsonObject("audition");
        return obj("id", num(sub, "id"), "name", str(sub, "name"), "specialty_id", num(sp, "id"), "specialty_name", str(sp, "name"),
                "time", num(sp, "class_hour") + "课时", "money", str(sub, "noin_school_money"),
                "collection", s.collectionOf(r, "specialty", num(sp, "id")), "collection_count", num(sp, "collection_count"),
                "appid", str(audition, "appid"), "file_id", str(audition, "file_id"), "thumb", str(audition, "thumb"),
                "time_length", str(audition, "time_length"),
                "describe_url", str(sp, "describe_url"), "study_process_url", str(sp, "study_process_url"));
    }

    private JsonObject referral(String code) {
        JsonObject ref = s.first("referral_codes", "code", code);
        if (ref == null) throw new Fail(400, "推荐码不存在");
        return ref;
    }

    private JsonElement checkCode(BackendServer.Req r) {
        JsonObject ref = referral(r.arg(0));
        return obj("code", str(ref, "code"), "money", str(ref, "money"));
    }

    private String orderNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + s.randomDigits(4);
    }

    /** Price = chosen subjects (all when `subject_ids` is not sent; sent empty is refused) at the `type` price plus exam fees, less the referral discount. */
    private JsonElement createOrder(BackendServer.Req r) {
        int uid = r.uid();
        JsonObject sp = s.need("specialties", r.intParam("specialty_id", -1), "专业");
        int specialtyId = num(sp, "id");
        JsonObject plan = planOf(s, specialtyId);
        if (r.has("enrollment_plan_id")) {
            plan = s.byId("enrollment_plans", r.intParam("enrollment_plan_id", -1));
            if (plan == null || !planHas(plan, specialtyId)) throw new Fail(400, "招生计划不正确");
        }
        List<JsonObject> chosen = new ArrayList<>();
        if (r.params.containsKey("subject_ids") && !r.has("subject_ids")) throw new Fail(400, "请选择科目");
        if (r.has("subject_ids")) {
            for (String id : r.param("subject_ids").split(",")) {
                JsonObject sub = s.byId("subjects", toInt(id, -1));
                if (sub == null || num(sub, "specialty_id") != specialtyId) throw new Fail(400, "科目不正确");
                chosen.add(sub);
            }
        } else {
            chosen = s.where("subjects", "specialty_id", specialtyId);
        }
        if (chosen.isEmpty()) throw new Fail(400, "请选择科目");
        boolean student = r.param("type").equals("1");
        BigDecimal total = BigDecimal.ZERO;
        JsonArray subjectIds = new JsonArray();
        for (JsonObject sub : chosen) {
            total = total.add(money(sub, student ? "in_school_money" : "noin_school_money")).add(money(sub, "exam_money"));
            subjectIds.add(num(sub, "id"));
        }
        BigDecimal discount = r.has("referral_code") ? money(referral(r.param("referral_code")), "money") : BigDecimal.ZERO;
        total = total.subtract(discount).max(BigDecimal.ZERO);
        JsonObject order = s.insert("specialty_orders", obj("user_id", uid, "kind", "enrol", "order_no", orderNo("BM"),
                "specialty_id", specialtyId, "type", student ? 1 : 0, "legion_id", r.param("legion_id"),
                "enrollment_plan_id", plan == null ? 0 : num(plan, "id"), "subject_ids", subjectIds,
                "referral_code", r.param("referral_code"), "discount", price(discount), "specialty_money", price(total),
                "status", 0, "created_at", now(), "paid_time", ""));
        r.msg = "下单成功";
        return obj("id", num(order, "id"), "order_no", str(order, "order_no"), "specialty_money", price(total), "money", price(discount));
    }

    private JsonElement pay(BackendServer.Req r) {
        JsonObject order = s.own("specialty_orders", r.intParam("order_id", -1), r, "订单");
        if (num(order, "status") != 0) throw new Fail(400, "订单已支付");
        return s.payData(r.param("order_id"), str(order, "order_no"), money(order, "specialty_money"), "enrol", r.param("pay_type"));
    }

    /** Study or exam places (`type` study | exam). */
    private JsonElement addresses(BackendServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject a : s.where("sign_addresses", "type", r.param("type"))) list.add(obj("id", num(a, "id"), "name", str(a, "name")));
        return list;
    }

    /** Places a paid order's user in a class of its specialty at the chosen study place. */
    private JsonElement joinSquad(BackendServer.Req r) {
        JsonObject order = s.own("specialty_orders", r.intParam("specialty_order_id", -1), r, "订单");
        if (num(order, "status") == 0) throw new Fail(400, "订单未支付");
        if (num(order, "status") == 1) throw new Fail(400, "已分班");
        JsonObject study = s.byId("sign_addresses", r.intParam("study_address_id", -1));
        JsonObject exam = s.byId("sign_addresses", r.intParam("exam_address_id", -1));
        if (study == null || !str(study, "type").equals("study")) throw new Fail(400, "请选择面授地点");
        if (exam == null || !str(exam, "type").equals("exam")) throw new Fail(400, "请选择考试地点");
        int specialtyId = num(order, "specialty_id");
        JsonObject squad = null;
        for (JsonObject sq : s.where("squads", "specialty_id", specialtyId)) {
            if (num(sq, "study_address_id") == num(study, "id")) squad = sq;
        }
        if (squad == null) {
            JsonObject sp = s.byId("specialties", specialtyId);
            squad = s.insert("squads", obj("name", str(sp, "name") + "（" + str(study, "name") + "）1班",
                    "specialty_id", specialtyId, "study_address_id", num(study, "id")));
        }
        s.insert("user_squads", obj("user_id", r.uid(), "squad_id", num(squad, "id"), "specialty_order_id", num(order, "id"),
                "exam_address_id", num(exam, "id"), "created_at", now()));
        order.addProperty("status", 1);
        r.msg = "分班成功";
        return null;
    }

    /** The user's paid enrolment orders, newest first. */
    private JsonElement orders(BackendServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> mine = s.where("specialty_orders", "user_id", r.uid());
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject order = mine.get(i);
            if (num(order, "status") == 0) continue;
            JsonObject sp = s.byId("specialties", num(order, "specialty_id"));
            list.add(obj("id", num(order, "id"), "order_no", str(order, "order_no"), "kind", str(order, "kind"),
                    "avatar", str(sp, "thumb"), "specialty", specialtyBrief(s, sp), "specialty_id", num(sp, "id"),
                    "legion_id", str(order, "legion_id"), "in_school_type", num(order, "type"),
                    "specialty_money", str(order, "specialty_money"), "status", num(order, "status"),
                    "paid_time", str(order, "paid_time"), "created_at", str(order, "created_at")));
        }
        return page(list, r);
    }

    /** A profile with the show addresses of its images (avatar_show, ...). */
    private JsonObject profileJson(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("user_id");
        for (String image : new String[]{"avatar", "id_card_front", "id_card_contrary", "students_photos"}) {
            o.addProperty(image + "_show", s.fileUrl(str(p, image)));
        }
        return o;
    }

    /** The enrolment profiles the user handed in, newest first (status 0 under review, 1 passed, 2 refused). */
    private JsonElement profiles(BackendServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> mine = s.where("profiles", "user_id", r.uid());
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject o = profileJson(mine.get(i));
            o.addProperty("avatar", s.fileUrl(str(mine.get(i), "avatar")));
            list.add(o);
        }
        return page(list, r);
    }

    /** The last profile of a type (1 student, 0 worker), to fill the form again; null when none. */
    private JsonElement pastProfile(BackendServer.Req r) {
        JsonObject last = null;
        for (JsonObject p : s.where("profiles", "user_id", r.uid())) if (num(p, "type") == r.argInt(0)) last = p;
        return last == null ? null : profileJson(last);
    }

    private JsonElement createProfile(BackendServer.Req r) {
        if (r.param("read_name").isEmpty()) throw new Fail(400, "请输入姓名");
        if (!r.param("id_card").matches("\\d{15}|\\d{17}[0-9Xx]")) throw new Fail(400, "身份证号格式不正确");
        JsonObject p = obj("user_id", r.uid(), "status", 0, "created_at", now(), "is_use", 0, "specialty_order_id", "",
                "legion_id", "", "type", r.intParam("type", 0), "specialty_id", r.intParam("specialty_id", 0));
        for (String field : new String[]{"avatar", "read_name", "id_card", "ethnic", "university", "politics_status", "diploma",
                "graduation_time", "area_id", "wechat", "qq", "email", "id_card_front", "id_card_contrary", "students_photos",
                "class_and_grade", "work_units", "professional", "birth_date", "enter_school_time"}) {
            p.addProperty(field, r.param(field));
        }
        r.msg = "提交成功";
        return profileJson(s.insert("profiles", p));
    }

    /** Failed exam subjects of a specialty, their retake fees and the plan to sign up under. */
    private JsonElement retakeInfo(BackendServer.Req r) {
        int specialtyId = r.argInt(0);
        JsonArray list = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject exam : Study.failedExams(s, r.uid(), specialtyId)) {
            JsonObject sub = s.byId("subjects", num(exam, "subject_id"));
            list.add(obj("id", num(exam, "id"), "name", str(exam, "name"), "money", str(sub, "exam_money")));
            total = total.add(money(sub, "exam_money"));
        }
        JsonObject plan = planOf(s, specialtyId);
        return obj("specialty_id", specialtyId, "enrollment_plan_id", plan == null ? 0 : num(plan, "id"),
                "list", list, "total_money", price(total));
    }

    /** A retake order for the failed subjects of the specialties of `enrollment_plan_id`. */
    private JsonElement retakeOrder(BackendServer.Req r) {
        JsonObject plan = s.need("enrollment_plans", r.intParam("enrollment_plan_id", -1), "招生计划");
        for (JsonElement id : plan.getAsJsonArray("specialty_ids")) {
            List<JsonObject> failed = Study.failedExams(s, r.uid(), id.getAsInt());
            if (failed.isEmpty()) continue;
            BigDecimal total = BigDecimal.ZERO;
            JsonArray subjectIds = new JsonArray();
            for (JsonObject exam : failed) {
                total = total.add(money(s.byId("subjects", num(exam, "subject_id")), "exam_money"));
                subjectIds.add(num(exam, "subject_id"));
            }
            JsonObject order = s.insert("specialty_orders", obj("user_id", r.uid(), "kind", "supplementary", "order_no", orderNo("BK"),
                    "specialty_id", id.getAsInt(), "type", 0, "legion_id", "", "enrollment_plan_id", num(plan, "id"),
                    "subject_ids", subjectIds, "specialty_money", price(total), "status", 0, "created_at", now(), "paid_time", ""));
            r.msg = "下单成功";
            return obj("id", num(order, "id"), "order_no", str(order, "order_no"), "specialty_money", price(total));
        }
        throw new Fail(400, "暂无需要补考的科目");
    }
}
