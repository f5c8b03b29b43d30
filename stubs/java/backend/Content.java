// Stand-in for the app's server: articles, agreements, banners, search, notifications, collections, about us.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.*;

/** Routes of the content the home, search, notice and collection screens show. */
class Content {

    private static final String SERVICE_AGREEMENT = "Service agreement";
    private static final String PRIVACY = "Rights of privacy";

    private final BackendServer s;

    private Content(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        Content c = new Content(s);
        s.open("GET", "use_agreement", c::useAgreement);
        s.open("GET", "article", c::article);
        s.open("*", "adv", c::adv);
        s.open("GET", "article/list", c::articleList);
        s.route("POST", "article/collection/{id}", r -> c.collectArticle(r, true));
        s.route("POST", "article/cancel_collection/{id}", r -> c.collectArticle(r, false));
        s.open("GET", "share", r -> obj("url", "https://web.example/share/app.png", "title", "晨光学苑"));
        s.open("GET", "quick_access", r -> array(s.rows("quick_access")));
        s.open("GET", "user/search/hot", c::hotWords);
        s.open("GET", "user/search", c::search);
        s.route("GET", "notification/notification", c::notifications);
        s.route("GET", "notification/notification/detail/{id}", c::notificationDetail);
        s.route("POST", "notification/notification/allread", c::readAll);
        s.open("POST", "notification/notification/first", c::firstNotice);
        s.route("GET", "user/collection/index/{kind}", c::collections);
        s.open("GET", "about_us", r -> obj("title", "关于我们", "detail_url", "https://web.example/about_us",
                "list", array(s.rows("about_us"))));
        s.open("GET", "about_us/contact_us", r -> array(s.rows("contacts")));
        s.open("GET", "about_us/{id}", r -> s.need("about_us", r.argInt(0), "内容"));
    }

    /** HomeBean of an article, with the caller's collection. */
    private JsonObject articleJson(JsonObject a, BackendServer.Req r) {
        JsonObject o = a.deepCopy();
        o.add("collection", s.collectionOf(r, "article", num(a, "id")));
        return o;
    }

    private JsonElement useAgreement(BackendServer.Req r) {
        JsonObject service = s.first("articles", "code", SERVICE_AGREEMENT);
        JsonObject privacy = s.first("articles", "code", PRIVACY);
        if (service == null || privacy == null) throw new Fail(404, "协议不存在");
        List<JsonObject> list = new ArrayList<>();
        list.add(obj("title", str(service, "title"), "detail_url", str(service, "detail_url")));
        list.add(obj("title", str(privacy, "title"), "detail_url", str(privacy, "detail_url")));
        return obj("detail_url", str(service, "detail_url"), "use_agreement", array(list));
    }

    /** The article with a code (the agreement pages). */
    private JsonElement article(BackendServer.Req r) {
        JsonObject a = s.first("articles", "code", r.param("code"));
        if (a == null) throw new Fail(404, "文章不存在");
        return articleJson(a, r);
    }

    private JsonElement adv(BackendServer.Req r) {
        return array(s.rows("advs"));
    }

    private JsonElement articleList(BackendServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : s.where("articles", "code", r.param("code"))) list.add(articleJson(a, r));
        return page(list, r);
    }

    private JsonElement collectArticle(BackendServer.Req r, boolean on) {
        s.collect(r, "article", s.need("articles", r.argInt(0), "文章"), on);
        return null;
    }

    private JsonElement hotWords(BackendServer.Req r) {
        List<JsonObject> words = s.rows("hot_words");
        words.sort((a, b) -> num(b, "search_count") - num(a, "search_count"));
        return array(words);
    }

    /** Search by `type` (article | specialty | goods) for names containing `search`. */
    private JsonElement search(BackendServer.Req r) {
        String word = r.param("search");
        for (JsonObject hot : s.rows("hot_words")) {
            if (str(hot, "keywords").equals(word)) hot.addProperty("search_count", num(hot, "search_count") + 1);
        }
        List<JsonObject> found = new ArrayList<>();
        switch (r.param("type")) {
            case "article":
                for (JsonObject a : s.rows("articles")) {
                    String code = str(a, "code");
                    if (code.equals(SERVICE_AGREEMENT) || code.equals(PRIVACY) || !str(a, "title").contains(word)) continue;
                    JsonObject o = articleJson(a, r);
                    o.addProperty("name", str(a, "title"));
                    found.add(o);
                }
                break;
            case "specialty":
                for (JsonObject sp : s.rows("specialties")) {
                    if (!str(sp, "name").contains(word)) continue;
                    JsonObject o = Enrol.specialtyBrief(s, sp);
                    o.remove("type"); // MineBean's type is a number; the search row has no category
                    found.add(o);
                }
                break;
            case "goods":
                for (JsonObject g : s.rows("goods")) {
                    if (str(g, "name").contains(word)) found.add(Shop.goodsBrief(g));
                }
                break;
            default:
                throw new Fail(400, "搜索类型不正确");
        }
        return page(found, r);
    }

    /** Notices the user sees: for everyone (user_id 0) or for this user. */
    static List<JsonObject> notices(BackendServer s, int uid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : s.rows("notifications")) {
            if (num(n, "user_id") == 0 || num(n, "user_id") == uid) list.add(n);
        }
        list.sort((a, b) -> str(b, "created_at").compareTo(str(a, "created_at")));
        return list;
    }

    static boolean isRead(BackendServer s, int uid, int noticeId) {
        for (JsonObject read : s.where("notification_reads", "user_id", uid)) {
            if (num(read, "notification_id") == noticeId) return true;
        }
        return false;
    }

    static int unreadCount(BackendServer s, int uid) {
        int count = 0;
        for (JsonObject n : notices(s, uid)) if (!isRead(s, uid, num(n, "id"))) count++;
        return count;
    }

    private void markRead(int uid, int noticeId) {
        if (!isRead(s, uid, noticeId)) s.insert("notification_reads", obj("user_id", uid, "notification_id", noticeId, "read_at", now()));
    }

    /** Notices of a `type` (0 system, 1 student), with read "0"/"1". */
    private JsonElement notifications(BackendServer.Req r) {
        int uid = r.uid();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : notices(s, uid)) {
            if (r.has("type") && num(n, "type") != r.intParam("type", -1)) continue;
            JsonObject o = n.deepCopy();
            o.addProperty("read", isRead(s, uid, num(n, "id")) ? "1" : "0");
            list.add(o);
        }
        return page(list, r);
    }

    /** A notice's detail; reading it marks it read. */
    private JsonElement notificationDetail(BackendServer.Req r) {
        int uid = r.uid();
        JsonObject notice = null;
        for (JsonObject n : notices(s, uid)) if (num(n, "id") == r.argInt(0)) notice = n;
        if (notice == null) throw new Fail(404, "通知不存在");
        markRead(uid, num(notice, "id"));
        return obj("id", num(notice, "id"), "notification_id", num(notice, "id"), "title", str(notice, "title"),
                "description", str(notice, "description"), "thumb", str(notice, "thumb"), "created_at", str(notice, "created_at"));
    }

    private JsonElement readAll(BackendServer.Req r) {
        int uid = r.uid();
        for (JsonObject n : notices(s, uid)) markRead(uid, num(n, "id"));
        r.msg = "已全部标记为已读";
        return null;
    }

    /** The next pop-up notice not yet shown to the user (each shows once); null when none. */
    private JsonElement firstNotice(BackendServer.Req r) {
        if (r.userId == null) return null;
        int uid = r.userId;
        for (JsonObject n : notices(s, uid)) {
            if (!bool(n, "popup")) continue;
            boolean shown = false;
            for (JsonObject p : s.where("notification_popups", "user_id", uid)) shown |= num(p, "notification_id") == num(n, "id");
            if (shown) continue;
            s.insert("notification_popups", obj("user_id", uid, "notification_id", num(n, "id")));
            return obj("id", num(n, "id"), "title", str(n, "title"), "description", str(n, "description"));
        }
        return null;
    }

    /** The user's collections of a kind: each row's `collection` is the collected item. */
    private JsonElement collections(BackendServer.Req r) {
        String kind = r.arg(0);
        List<JsonObject> list = new ArrayList<>();
        List<JsonObject> mine = s.where("collections", "user_id", r.uid());
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject c = mine.get(i);
            if (!str(c, "kind").equals(kind)) continue;
            JsonObject item = collectedItem(c);
            if (item == null) continue;
            JsonObject row = obj("id", num(c, "id"), "kind", kind, "created_at", str(c, "created_at"), "collection", item);
            if (kind.equals("course")) {
                JsonObject course = s.byId("courses", num(c, "item_id"));
                int specialtyId = num(c, "specialty_id");
                if (specialtyId == 0) specialtyId = num(s.byId("subjects", num(course, "subject_id")), "specialty_id");
                JsonObject sp = s.byId("specialties", specialtyId);
                if (sp != null) row.add("specialty", Enrol.specialtyBrief(s, sp));
            }
            list.add(row);
        }
        return page(list, r);
    }

    private JsonObject collectedItem(JsonObject c) {
        int id = num(c, "item_id");
        switch (str(c, "kind")) {
            case "article": {
                JsonObject a = s.byId("articles", id);
                return a == null ? null : obj("id", id, "title", str(a, "title"), "name", str(a, "title"),
                        "body", "<p>" + str(a, "summary") + "</p>", "detail_url", str(a, "detail_url"), "thumb", str(a, "thumb"));
            }
            case "specialty": {
                JsonObject sp = s.byId("specialties", id);
                return sp == null ? null : obj("id", id, "name", str(sp, "name"), "thumb", str(sp, "thumb"));
            }
            case "course": {
                JsonObject course = s.byId("courses", id);
                return course == null ? null : obj("id", id, "name", str(course, "name"),
                        "time_length", str(course, "time_length"), "thumb", str(course, "thumb"));
            }
            case "exercises": {
                JsonObject q = s.byId("questions", id);
                return q == null ? null : obj("id", id, "question", str(q, "question"), "name", str(q, "question"));
            }
            case "goods": {
                JsonObject g = s.byId("goods", id);
                return g == null ? null : obj("id", id, "name", str(g, "name"), "thumb", str(g, "thumb"),
                        "short_desc", str(g, "short_desc"), "price", str(g, "price"));
            }
            default:
                return null;
        }
    }
}
