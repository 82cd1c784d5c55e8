// Stand-in backend routes: SMS codes, register/login/refresh, profile, real-name, WeChat bind, QR scan, follows and people, notices.
package backend;

import static backend.Server.*;
import static backend.Store.k;
import com.google.gson.*;
import java.security.SecureRandom;
import java.util.*;
import java.util.stream.*;

/**
 * Registers the account, profile, follow and notice routes on the server, keeping users,
 * verification codes and tokens in the shared in-memory Store. Login and registration both end in
 * issue, which maps a fresh access token and a fresh refresh token to the user id. A refresh-token
 * login removes the refresh token it uses, so each refresh token works once. Verification codes
 * are stored per phone and type, and code consumes the first one that matches. Follower, fan and
 * recommendation counts are recomputed from the stored follow pairs on each request.
 */
class Accounts {
    static final SecureRandom RND = new SecureRandom();
    static final String U = "/api/app/userInfo/";

    static void register(Server s) {
        Store st = s.store();
        s.on("/api/app/app/captcha", r -> {
            String m = r.s("mobile"), code = String.format("%06d", RND.nextInt(1_000_000));
            if (!m.matches("1\\d{10}")) throw new Fail(1, "手机号格式不正确");
            st.codes.put(m + "|" + r.s("type"), code);
            // The code is only printed to standard output here, and nothing is sent to the phone.
            System.out.println("[sms] " + m + " " + r.s("type") + " code " + code);
            return null;
        });
        s.on("/api/app/app/token", r -> {
            String m = r.s("mobile");
            JsonObject u;
            switch (r.s("grantType")) {
                case "refresh_token" -> {
                    u = st.users.get(st.refresh.remove(r.s("refreshToken")));
                    if (u == null || !str(u, "mobile").equals(m)) throw new Fail(401, "登录已过期，请重新登录");
                }
                case "password" -> {
                    u = st.byField("mobile", m);
                    if (u == null || str(u, "password").isEmpty() || !str(u, "password").equals(r.s("password"))) throw new Fail(1, "账号或密码错误");
                }
                case "captcha" -> {
                    u = st.byField("mobile", m);
                    if (u == null) throw new Fail(1, "该账号未注册");
                    code(st, m, r.s("code"));
                }
                default -> throw new Fail(1, "不支持的登录方式");
            }
            return issue(st, u);
        });
        s.on("/api/app/app/register", r -> {
            String m = r.s("mobile");
            switch (r.s("grantType")) {
                case "captcha" -> { code(st, m, r.s("code")); return issue(st, userFor(st, m, r.s("invitationCode"))); }
                case "one_click" -> {
                    String t = r.s("operatorToken");
                    if (t.isEmpty()) throw new Fail(1, "一键登录失败");
                    // the operator resolves its token to a phone number; here the token is that number or hashes to one
                    return issue(st, userFor(st, t.matches("1\\d{10}") ? t : String.format("19%09d", Math.abs((long) t.hashCode()) % 1_000_000_000L), ""));
                }
                case "wechat" -> {
                    if (m.isEmpty()) {
                        String open = "wx_" + r.s("wxCode");
                        JsonObject u = st.byField("wechatOpenId", open);
                        if (r.s("wxCode").isEmpty()) throw new Fail(1, "微信授权失败");
                        if (u == null) throw new Fail(1, G.toJson(o("openId", open, "nickname", "微信用户", "headimgurl", st.base + "/files/seed/wx.png")));
                        return issue(st, u);
                    }
                    code(st, m, r.s("code"));
                    JsonObject u = userFor(st, m, "");
                    bindWx(st, u, r.s("openId"));
                    return issue(st, u);
                }
                default -> throw new Fail(1, "不支持的注册方式");
            }
        });
        s.on(U + "appUserInfo", r -> view(r.me()));
        s.on(U + "personCenter", r -> {
            JsonObject u = r.tail.isEmpty() ? r.me() : st.user(r.tail), v = view(u);
            String id = str(u, "id");
            v.addProperty("followNum", Store.ends(st.follows, id, false).size());
            v.addProperty("fansNum", Store.ends(st.follows, id, true).size());
            v.addProperty("isFollow", st.has(st.follows, r.uid(), id) ? "1" : "0");
            if (u != r.user) for (String f : List.of("mobile", "wechatOpenId", "payPassword", "userSig", "invitationCode", "invitedBy")) v.remove(f);
            return v;
        });
        s.on(U + "token", r -> { r.me(); return o("verifyToken", UUID.randomUUID().toString()); });
        s.on(U + "addVerified", r -> { r.me().addProperty("isRealName", "1"); return null; });
        s.on(U + "bindWechatOpenId", r -> { bindWx(st, r.me(), "wx_" + r.tail); return null; });
        s.on("/api/app/qrcodeLogin/scan", r -> {
            if (r.s("qrcodeId").isEmpty()) throw new Fail(1, "二维码无效");
            st.qrLogins.put(r.s("qrcodeId"), str(r.me(), "id"));
            return null;
        });
        s.on("/api/app/config/detail/medicine", r -> st.config.get("medicine").getAsBoolean());

        s.on(U + "focusAuthor", r -> {
            JsonObject me = r.me(), u = st.user(r.tail);
            if (u == me) throw new Fail(1, "不能关注自己");
            boolean on = Store.toggle(st.follows, k(str(me, "id"), r.tail));
            if (on) st.notify(r.tail, me, "3", " 关注了你");
            return o("isFocus", on ? 1 : 0);
        });
        s.on(U + "userFocus", r -> {
            String id = st.users.containsKey(r.model()) ? r.model() : str(r.me(), "id");
            return page(r, cards(st, Store.ends(st.follows, id, false), r.uid()));
        });
        s.on(U + "authorFocusList", r -> page(r, cards(st, Store.ends(st.follows, str(st.user(r.model()), "id"), false), r.uid())));
        s.on(U + "authorFansList", r -> page(r, cards(st, Store.ends(st.follows, str(st.user(r.model()), "id"), true), r.uid())));
        s.on(U + "appGetRecommendAuthor", r -> st.users.values().stream()
                .filter(u -> !str(u, "id").equals(r.uid()) && !st.has(st.follows, r.uid(), str(u, "id")))
                .sorted(Comparator.comparingInt(u -> -Store.ends(st.follows, str(u, "id"), true).size())).limit(num(r.tail, 5))
                .map(u -> o("id", str(u, "id"), "username", str(u, "username"), "photoUrl", str(u, "photoUrl"),
                        "isCertification", num(u, "isCertification"), "tag", "0")).collect(Collectors.toList()));
        s.on(U + "searchUsers", r -> {
            String q = Content.searched(st, r);
            return page(r, cards(st, st.users.values().stream().filter(u -> Content.match(q, u, "username", "workUnit", "department"))
                    .map(u -> str(u, "id")).collect(Collectors.toList()), r.uid()));
        });
        s.on("/api/app/noticeMsgs/noticeSummary", r -> {
            String me = str(r.me(), "id");
            List<JsonObject> opts = new ArrayList<>();
            for (JsonElement e : st.config.getAsJsonArray("noticeTypes")) {
                JsonObject t = e.getAsJsonObject();
                List<JsonObject> mine = st.notices.stream().filter(n -> str(n, "userId").equals(me) && str(n, "type").equals(str(t, "type"))).toList();
                JsonObject last = mine.isEmpty() ? new JsonObject() : mine.get(mine.size() - 1);
                opts.add(o("noticeType", str(t, "type"), "name", str(t, "name"), "noticeNum", mine.stream().filter(n -> !n.get("read").getAsBoolean()).count(),
                        "content", str(last, "content"), "createTime", str(last, "createTime")));
            }
            return o("noticeOptList", opts);
        });
    }

    /** Checks and uses up the SMS code sent to this phone (any type). */
    static void code(Store st, String mobile, String code) {
        if (code.isEmpty() || !st.codes.entrySet().removeIf(e -> e.getKey().startsWith(mobile + "|") && e.getValue().equals(code)))
            throw new Fail(1, "验证码错误");
    }

    static JsonObject userFor(Store st, String mobile, String invitedBy) {
        JsonObject u = st.byField("mobile", mobile);
        if (u != null) return u;
        String id = st.id();
        u = o("id", id, "mobile", mobile, "password", "", "username", "医生" + mobile.substring(Math.max(0, mobile.length() - 4)),
                "photoUrl", st.base + "/files/seed/avatar" + id + ".png", "gender", "1", "city", "", "introduce", "", "department", "",
                "professionalTitle", "", "workUnit", "", "isRealName", "1", "isCertification", 0, "invitationCode", Long.toString(Long.parseLong(id) * 7919 + 100000, 36).toUpperCase(),
                "invitedBy", invitedBy, "integral", 0, "payPassword", "", "userSig", "", "wechatOpenId", "");
        st.users.put(id, u);
        return u;
    }

    static void bindWx(Store st, JsonObject u, String openId) {
        if (openId.isEmpty() || openId.equals("wx_")) throw new Fail(1, "微信授权失败");
        st.users.values().forEach(x -> { if (openId.equals(str(x, "wechatOpenId"))) x.addProperty("wechatOpenId", ""); });
        u.addProperty("wechatOpenId", openId);
    }

    static JsonObject issue(Store st, JsonObject u) {
        String t = UUID.randomUUID().toString().replace("-", ""), rt = UUID.randomUUID().toString().replace("-", ""), id = str(u, "id");
        st.tokens.put(t, id);
        st.refresh.put(rt, id);
        return o("token", t, "refreshToken", rt, "tokenType", "Bearer", "account", str(u, "mobile"), "userId", id, "name", str(u, "username"), "avatar", str(u, "photoUrl"));
    }

    static JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        return v;
    }

    static List<JsonObject> cards(Store st, List<String> ids, String viewer) {
        return ids.stream().map(st.users::get).filter(Objects::nonNull).map(u -> {
            String id = str(u, "id");
            return o("id", id, "authorName", str(u, "username"), "authorAvatar", str(u, "photoUrl"), "fansNum", Store.ends(st.follows, id, true).size(),
                    "isFocus", st.has(st.follows, viewer, id) ? 1 : 0, "jobCert", num(u, "isCertification"), "professionalTitle", str(u, "professionalTitle"), "workUnit", str(u, "workUnit"));
        }).collect(Collectors.toList());
    }
}
