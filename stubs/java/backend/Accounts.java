// Stand-in for the app's server: accounts (SMS codes, register, login, passwords, profile, real name, uploads).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import static backend.BackendServer.*;

/** Routes of accounts and the user's own profile. */
class Accounts {

    private final BackendServer s;

    private Accounts(BackendServer s) {
        this.s = s;
    }

    static void register(BackendServer s) {
        Accounts a = new Accounts(s);
        s.open("POST", "plugins/sms/send", a::smsSend);
        s.open("POST", "user/auth/register", a::register);
        s.open("POST", "user/auth/login", a::login);
        s.open("POST", "user/auth/sms_login", a::smsLogin);
        s.open("POST", "user/auth/forget", a::forget);
        s.route("GET", "user", a::user);
        s.route("POST", "user/update", a::update);
        s.route("POST", "user/auth/real_name", a::realName);
        s.route("POST", "upload", a::upload);
    }

    private JsonElement smsSend(BackendServer.Req r) {
        String phone = r.param("phone");
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        String code = s.randomDigits(6);
        s.smsCodes.put(phone, code);
        s.smsSent.put(phone, code);
        // No text message is sent here: the code is only printed to standard output and kept in
        // smsCodes and smsSent, and BackendServer.smsCode reads it back from smsSent. A real SMS
        // service would deliver the code to the phone instead.
        System.out.println("sms code for " + phone + ": " + code);
        r.msg = "验证码发送成功";
        return null;
    }

    /** Checks the SMS code sent to the phone; a used code cannot be used again. */
    private void checkCode(String phone, String verify) {
        String code = s.smsCodes.get(phone);
        if (code == null || !code.equals(verify)) throw new Fail(400, "验证码错误");
        s.smsCodes.remove(phone);
    }

    private static void checkPasswords(String password, String again) {
        if (password.length() < 6 || password.length() > 20) throw new Fail(400, "密码长度为6-20位");
        if (!password.equals(again)) throw new Fail(400, "两次输入的密码不一致");
    }

    private JsonElement register(BackendServer.Req r) {
        String phone = r.param("name");
        if (!phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        if (s.first("users", "name", phone) != null) throw new Fail(400, "该手机号已注册");
        checkPasswords(r.param("password"), r.param("re_password"));
        checkCode(phone, r.param("verify"));
        JsonObject user = s.insert("users", obj("name", phone, "password", r.param("password"),
                "nickname", "学员" + phone.substring(7), "avatar", "", "truth_name", "", "id_card", "",
                "birthday", "", "sex", 0, "status", 0, "avatar_is_update", true, "created_at", now()));
        r.msg = "注册成功";
        return land(user);
    }

    private JsonElement login(BackendServer.Req r) {
        JsonObject user = s.first("users", "name", r.param("name"));
        if (user == null || !str(user, "password").equals(r.param("password"))) throw new Fail(400, "账号或密码错误");
        r.msg = "登录成功";
        return land(user);
    }

    private JsonElement smsLogin(BackendServer.Req r) {
        JsonObject user = s.first("users", "name", r.param("name"));
        if (user == null) throw new Fail(400, "该手机号未注册");
        checkCode(r.param("name"), r.param("verify"));
        r.msg = "登录成功";
        return land(user);
    }

    private JsonElement forget(BackendServer.Req r) {
        JsonObject user = s.first("users", "name", r.param("name"));
        if (user == null) throw new Fail(400, "该手机号未注册");
        checkPasswords(r.param("password"), r.param("re_password"));
        checkCode(r.param("name"), r.param("verify"));
        user.addProperty("password", r.param("password"));
        r.msg = "密码重置成功";
        return null;
    }

    /** LandBean: the user and a new token (the app sends it back as "Bearer &lt;token&gt;"). */
    private JsonObject land(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, num(user, "id"));
        return obj("id", num(user, "id"), "name", str(user, "name"), "id_card", str(user, "id_card"),
                "birthday", str(user, "birthday"), "sex", num(user, "sex"), "nickname", str(user, "nickname"),
                "truth_name", str(user, "truth_name"), "avatar", s.fileUrl(str(user, "avatar")), "token", token);
    }

    private JsonElement user(BackendServer.Req r) {
        return userJson(r.user());
    }

    /** UserBean: profile, unread notices, unused coupons and the class placements. */
    JsonObject userJson(JsonObject user) {
        int uid = num(user, "id");
        return obj("id", uid, "name", str(user, "name"), "nickname", str(user, "nickname"),
                "avatar", s.fileUrl(str(user, "avatar")), "truth_name", str(user, "truth_name"),
                "id_card", str(user, "id_card"), "birthday", str(user, "birthday"), "sex", num(user, "sex"),
                "status", num(user, "status"), "avatar_is_update", bool(user, "avatar_is_update"),
                "notify_count", Content.unreadCount(s, uid),
                "coupons_count", String.valueOf(Shop.coupons(s, uid, "unused").size()),
                "user_squads", Enrol.userSquads(s, uid));
    }

    /** Password change (password, again_password) and profile fields (avatar, nickname). */
    private JsonElement update(BackendServer.Req r) {
        JsonObject user = r.user();
        if (r.has("password")) {
            checkPasswords(r.param("password"), r.param("again_password"));
            user.addProperty("password", r.param("password"));
        }
        if (r.has("avatar")) user.addProperty("avatar", r.param("avatar"));
        if (r.has("nickname")) user.addProperty("nickname", r.param("nickname"));
        r.msg = "修改成功";
        return userJson(user);
    }

    private JsonElement realName(BackendServer.Req r) {
        JsonObject user = r.user();
        if (r.param("real_name").isEmpty()) throw new Fail(400, "请输入真实姓名");
        if (!r.param("id_card").matches("\\d{15}|\\d{17}[0-9Xx]")) throw new Fail(400, "身份证号格式不正确");
        if (!r.has("id_card_front") || !r.has("id_card_contrary")) throw new Fail(400, "请上传身份证正反面照片");
        user.addProperty("truth_name", r.param("real_name"));
        user.addProperty("id_card", r.param("id_card"));
        user.addProperty("id_card_front", r.param("id_card_front"));
        user.addProperty("id_card_contrary", r.param("id_card_contrary"));
        String id = r.param("id_card");
        if (id.length() == 18) user.addProperty("birthday", id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14));
        user.addProperty("status", 1);
        r.msg = "认证成功";
        return obj("status", 1, "real_name", r.param("real_name"), "id_card", r.param("id_card"));
    }

    /** Keeps the file; url is what the app sends back, image where it is shown from. */
    private JsonElement upload(BackendServer.Req r) {
        BackendServer.Part file = r.files.get("file");
        if (file == null || file.bytes.length == 0) throw new Fail(400, "请选择文件");
        String folder = r.param("folder").replaceAll("[^A-Za-z0-9_]", "");
        String ext = file.filename.contains(".") ? file.filename.substring(file.filename.lastIndexOf('.')).replaceAll("[^A-Za-z0-9.]", "") : "";
        String name = (folder.isEmpty() ? "files" : folder) + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
        s.storage.put(name, file.bytes);
        r.msg = "上传成功";
        return obj("url", name, "image", s.fileUrl(name));
    }
}
