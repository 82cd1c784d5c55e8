// Stand-in backend routes: plates, articles/discussions, videos, comments, prize quiz, search and hot search, user dynamics.
package backend;

import static backend.Server.*;
import static backend.Store.k;
import com.google.gson.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Registers the plate, article, video, comment, quiz, search and dynamic routes on the server,
 * working on the Store's in-memory maps. Each feed route goes through feed, which filters articles
 * or videos with a per-route predicate. With sort "hot" it orders by page views, and otherwise by
 * top flag, then newest creation time, then id. It then shapes each item through art or vid, both
 * built on rec. Comments are stored flat with kind, targetId and parentId, and a reply to a reply
 * is reattached to its top-level comment, so listing nests replies one level deep under treeNode.
 * Detail routes add one page view per read. Quiz answers are checked against stored correct
 * values, which getQAConfig4App strips before sending.
 */
class Content {
    interface F { boolean test(Req r, JsonObject x); }
    static final String A = "/api/app/article/", V = "/api/app/video/", P = "/api/app/plate/";

    static void register(Server s) {
        Store st = s.store();
        // plates
        s.on(P + "getAppAllPlate", r -> st.plates.values().stream().map(p -> plate(st, p, r.uid())).toList());
        s.on(P + "getAllPlateByPage", r -> st.categories.values().stream().map(c -> o("id", str(c, "id"), "plateCategoryName", str(c, "name"),
                "plateList", st.plates.values().stream().filter(p -> str(p, "categoryId").equals(str(c, "id"))).map(p -> plate(st, p, r.uid())).toList())).toList());
        s.on(P + "getRecommendPlateByPage", r -> st.plates.values().stream().map(p -> plate(st, p, r.uid()))
                .filter(p -> str(p, "subscribeStatus").equals("0")).sorted(Comparator.comparingLong(p -> -num(p, "subscribeNum"))).limit(num(r.tail, 4)).toList());
        s.on(P + "getSubscribePlate", r -> Store.ends(st.subs, str(r.me(), "id"), false).stream().map(id -> plate(st, st.plates.get(id), r.uid())).toList());
        s.on(P + "subscribe", r -> {
            Store.get(st.plates, r.tail, "版块");
            return o("subscribeStatus", Store.toggle(st.subs, k(str(r.me(), "id"), r.tail)) ? "1" : "0");
        });

        // article feeds
        feed(s, A + "getRecommendArticlePage", false, false, (r, a) -> inPlates(r.plates(), a));
        feed(s, A + "getFocusArticlePage", false, true, (r, a) -> st.has(st.follows, r.uid(), str(a, "authorId")));
        feed(s, A + "getPlateRecommendArticlePage", false, true, (r, a) -> st.has(st.subs, r.uid(), str(a, "plateId")));
        feed(s, A + "getArticlePageByPlate", false, false, (r, a) -> inPlates(plateArg(r), a));
        feed(s, A + "getPublishArticlePage", false, true, (r, a) -> str(a, "authorId").equals(r.uid()));
        feed(s, A + "getAuthorArticlePage", false, false, (r, a) -> str(a, "authorId").equals(r.model()));
        feed(s, A + "searchArticlePage", false, false, (r, a) -> match(searched(st, r), a, "title", "content"));
        s.on(A + "getArticleInfo4App", r -> {
            JsonObject a = Store.get(st.articles, r.tail, "文章");
            a.addProperty("pageView", num(a, "pageView") + 1);
            return art(st, a, r.uid(), true);
        });
        s.on(A + "saveArticle", r -> {
            JsonObject me = r.me();
            String id = st.id(), type = r.s("type").isEmpty() ? "0" : r.s("type");
            JsonObject a = o("id", id, "authorId", str(me, "id"), "type", type, "publishStatus", 0, "choicest", num(r.s("choicest"), 0), "top", 0,
                    "requireRead", 0, "pageView", 0, "createTime", Store.now());
            edit(st, r, a, "title", "content", "plateId", "disclaimer");
            if (type.equals("0") && str(a, "title").isEmpty() || str(a, "content").isEmpty() && str(a, "title").isEmpty()) throw new Fail(1, "请填写标题和内容");
            st.articles.put(id, a);
            return o("id", id);
        });
        s.on(A + "editArticle", r -> {
            JsonObject a = Store.get(st.articles, r.s("id"), "文章");
            st.mine(a, "authorId", r.me());
            edit(st, r, a, "title", "content", "plateId", "disclaimer", "type");
            return o("id", str(a, "id"));
        });
        s.on(A + "delArticle", r -> remove(st, st.articles, r, "文章"));
        s.on(A + "getQAConfig4App", r -> {
            JsonObject c = content(st, r.tail), quiz = c.getAsJsonObject("quiz");
            if (quiz == null) throw new Fail(1, "该内容没有问答");
            JsonArray items = quiz.getAsJsonArray("items").deepCopy();
            items.forEach(i -> i.getAsJsonObject().remove("correct"));
            return o("contentId", r.tail, "points", num(quiz, "points"), "qaItemList", items);
        });
        s.on(A + "submitQARecord", r -> {
            JsonObject me = r.me();
            String id = r.s("contentId");
            JsonObject quiz = content(st, id).getAsJsonObject("quiz");
            if (quiz == null) throw new Fail(1, "该内容没有问答");
            if (!st.qaDone.add(k(str(me, "id"), id))) throw new Fail(1, "您已答过该问答");
            JsonArray items = quiz.getAsJsonArray("items"), ans = r.body.has("qaAnswerList") ? r.body.getAsJsonArray("qaAnswerList") : new JsonArray();
            long right = 0;
            for (JsonElement e : ans) {
                int i = (int) num(str(e.getAsJsonObject(), "seq"), 0) - 1;
                if (i >= 0 && i < items.size() && str(items.get(i).getAsJsonObject(), "correct").equals(str(e.getAsJsonObject(), "answer"))) right++;
            }
            long pts = right * num(quiz, "points");
            me.addProperty("integral", num(me, "integral") + pts);
            return o("integralNum", pts, "correctNum", right);
        });

        // video feeds
        feed(s, V + "getRecommendVideoPage", true, false, (r, v) -> inPlates(r.plates(), v));
        feed(s, V + "getFocusVideoPage", true, true, (r, v) -> st.has(st.follows, r.uid(), str(v, "authorId")));
        feed(s, V + "getPlateRecommendVideoPage", true, true, (r, v) -> st.has(st.subs, r.uid(), str(v, "plateId")));
        feed(s, V + "getVideoPageByPlate", true, false, (r, v) -> inPlates(plateArg(r), v));
        feed(s, V + "getPublishVideoPage", true, true, (r, v) -> str(v, "authorId").equals(r.uid()));
        feed(s, V + "getAuthorVideoPage", true, false, (r, v) -> str(v, "authorId").equals(r.model()));
        feed(s, V + "getAuthorOtherVideo", true, false, (r, v) -> {
            JsonObject cur = Store.get(st.videos, r.model(), "视频");
            return v != cur && str(v, "authorId").equals(str(cur, "authorId"));
        });
        feed(s, V + "searchVideoPage", true, false, (r, v) -> match(searched(st, r), v, "title", "content"));
        s.on(V + "getVideoInfo4App", r -> {
            JsonObject v = Store.get(st.videos, r.tail, "视频");
            v.addProperty("pageView", num(v, "pageView") + 1);
            return vid(st, v, r.uid(), true);
        });
        s.on(V + "saveVideo", r -> {
            JsonObject me = r.me();
            String id = st.id();
            JsonObject v = o("id", id, "authorId", str(me, "id"), "publishStatus", 0, "choicest", 0, "top", 0, "requireRead", 0, "pageView", 0, "createTime", Store.now());
            edit(st, r, v, "title", "content", "imageUrl", "videoUrl", "plateId", "videoLength", "disclaimer");
            if (str(v, "title").isEmpty() || str(v, "videoUrl").isEmpty()) throw new Fail(1, "请填写标题并上传视频");
            st.videos.put(id, v);
            return o("id", id);
        });
        s.on(V + "editVideo", r -> {
            JsonObject v = Store.get(st.videos, r.s("id"), "视频");
            st.mine(v, "authorId", r.me());
            edit(st, r, v, "title", "content", "imageUrl", "videoUrl", "plateId", "videoLength", "disclaimer");
            return o("id", str(v, "id"));
        });
        s.on(V + "delVideo", r -> remove(st, st.videos, r, "视频"));
        s.on(V + "favor", r -> {
            Store.get(st.videos, r.tail, "视频");
            return o("favor", Store.toggle(st.favors, k(str(r.me(), "id"), r.tail)) ? 1 : 0);
        });

        // comments (articles for the H5 page, videos, meetings)
        comments(s, "article", A, "findArticleComments", "articleId");
        comments(s, "video", V, "findVideoComments", "videoId");
        comments(s, "meeting", "/api/app/meeting/", "findArticleComments", "meetingId");
        s.on(A + "praiseComment", r -> {
            JsonObject me = r.me(), c = Store.get(st.comments, r.s("commentId", "id"), "评论");
            boolean on = Store.toggle(st.praises, k(str(me, "id"), str(c, "id")));
            if (on) st.notify(str(c, "userId"), me, "4", " 赞了你的评论");
            return o("praise", on ? "1" : "0", "praiseNum", Store.ends(st.praises, str(c, "id"), true).size());
        });

        s.on("/api/app/search/hotSearch", r -> {
            Map<String, Integer> all = new HashMap<>(st.searches);
            st.config.getAsJsonArray("hotSearch").forEach(e -> all.putIfAbsent(e.getAsString(), 0));
            return all.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()))
                    .limit(10).map(Map.Entry::getKey).toList();
        });
        s.on("/api/app/userInfo/getUserDynamic", r -> {
            JsonObject u = r.model().isEmpty() ? r.me() : st.user(r.model());
            String uid = str(u, "id");
            List<JsonObject> d = new ArrayList<>();
            st.articles.values().stream().filter(a -> str(a, "authorId").equals(uid)).forEach(a -> d.add(dyn(u, str(a, "type").equals("1") ? 6 : 3, a, meta(st, a, false))));
            st.videos.values().stream().filter(v -> str(v, "authorId").equals(uid)).forEach(v -> d.add(dyn(u, 4, v, meta(st, v, true))));
            st.comments.values().stream().filter(c -> str(c, "userId").equals(uid) && !str(c, "kind").equals("meeting")).forEach(c -> {
                boolean video = str(c, "kind").equals("video");
                JsonObject t = (video ? st.videos : st.articles).get(str(c, "targetId"));
                if (t == null) return;
                JsonObject m = meta(st, t, video);
                m.addProperty("comments", str(c, "comments"));
                d.add(dyn(u, video ? 2 : 1, c, m));
            });
            st.meetings.values().stream().filter(m -> str(m, "userId").equals(uid))
                    .forEach(m -> d.add(dyn(u, 5, m, o("meetingId", str(m, "id"), "title", str(m, "title"), "cover", str(m, "cover")))));
            d.sort(Comparator.comparing((JsonObject x) -> str(x, "dynamicTime")).reversed());
            return page(r, d);
        });
    }

    static void feed(Server s, String path, boolean video, boolean auth, F f) {
        Store st = s.store();
        s.on(path, r -> {
            if (auth) r.me();
            Comparator<JsonObject> c = r.s("sort").equals("hot") ? Comparator.comparingLong(x -> -num(x, "pageView"))
                    : Comparator.comparingLong((JsonObject x) -> -num(x, "top")).thenComparing(x -> str(x, "createTime"), Comparator.reverseOrder()).thenComparingLong(x -> -num(x, "id"));
            return page(r, (video ? st.videos : st.articles).values().stream().filter(x -> f.test(r, x)).sorted(c)
                    .map(x -> video ? vid(st, x, r.uid(), false) : art(st, x, r.uid(), false)).toList());
        });
    }

    static JsonObject plate(Store st, JsonObject p, String viewer) {
        JsonObject v = p.deepCopy();
        v.addProperty("subscribeNum", Store.ends(st.subs, str(p, "id"), true).size());
        v.addProperty("subscribeStatus", st.has(st.subs, viewer, str(p, "id")) ? "1" : "0");
        return v;
    }
    static boolean inPlates(List<String> pl, JsonObject x) { return pl.isEmpty() || pl.contains(str(x, "plateId")); }
    static List<String> plateArg(Req r) { List<String> pl = r.plates(); return pl.isEmpty() && !r.model().isEmpty() ? List.of(r.model()) : pl; }
    static boolean match(String q, JsonObject x, String... fields) {
        for (String f : fields) if (text(str(x, f)).toLowerCase().contains(q.toLowerCase())) return true;
        return false;
    }
    /** The request's keyword, counted for hot search on the first page. */
    static String searched(Store st, Req r) {
        String q = r.kw();
        if (!q.isEmpty() && num(r.s("current"), 1) == 1) st.searches.merge(q, 1, Integer::sum);
        return q;
    }
    static String text(String html) { return html.replaceAll("<[^>]*>", " ").replaceAll("&nbsp;", " ").replaceAll("\\s+", " ").trim(); }
    static List<String> images(String html) {
        List<String> l = new ArrayList<>();
        Matcher m = Pattern.compile("<img[^>]*?src=[\"']([^\"']+)").matcher(html);
        while (m.find()) l.add(m.group(1));
        return l;
    }
    static long count(Store st, String kind, String id) {
        return st.comments.values().stream().filter(c -> str(c, "kind").equals(kind) && str(c, "targetId").equals(id)).count();
    }
    static JsonObject content(Store st, String id) {
        JsonObject c = st.articles.containsKey(id) ? st.articles.get(id) : st.videos.get(id);
        if (c == null) throw new Fail(404, "内容不存在");
        return c;
    }
    static void edit(Store st, Req r, JsonObject x, String... keys) {
        for (String k : keys) if (r.body.has(k) && !r.body.get(k).isJsonNull()) x.addProperty(k, r.s(k));
        if (!str(x, "plateId").isEmpty()) Store.get(st.plates, str(x, "plateId"), "版块");
    }
    static Object remove(Store st, Map<String, JsonObject> m, Req r, String what) {
        st.mine(Store.get(m, r.tail, what), "authorId", r.me());
        m.remove(r.tail);
        st.comments.values().removeIf(c -> str(c, "targetId").equals(r.tail) && !str(c, "kind").equals("meeting"));
        return null;
    }

    /** Common author/viewer fields of an article or video record. */
    static JsonObject rec(Store st, JsonObject x, String kind, String viewer) {
        JsonObject v = x.deepCopy(), u = st.users.getOrDefault(str(x, "authorId"), new JsonObject());
        String id = str(x, "id"), author = str(x, "authorId");
        v.remove("quiz");
        v.add("authorName", new JsonPrimitive(str(u, "username")));
        v.addProperty("authorAvatar", str(u, "photoUrl"));
        v.addProperty("authorTitle", str(u, "professionalTitle"));
        v.addProperty("jobCert", num(u, "isCertification"));
        v.addProperty("publishTime", str(x, "createTime"));
        v.addProperty("commentsNum", count(st, kind, id));
        v.addProperty("plateName", str(st.plates.get(str(x, "plateId")), "plateName"));
        v.addProperty("isFocus", st.has(st.follows, viewer, author) ? 1 : 0);
        v.addProperty("oneself", author.equals(viewer));
        v.addProperty("qa", x.has("quiz") ? 1 : 0);
        v.addProperty("isQa", st.has(st.qaDone, viewer, id));
        return v;
    }
    static JsonObject art(Store st, JsonObject a, String viewer, boolean full) {
        JsonObject v = rec(st, a, "article", viewer);
        String html = str(a, "content"), t = text(html);
        v.add("imageList", G.toJsonTree(images(html)));
        if (!full) v.addProperty("content", t.length() > 120 ? t.substring(0, 120) : t);
        return v;
    }
    static JsonObject vid(Store st, JsonObject x, String viewer, boolean full) {
        JsonObject v = rec(st, x, "video", viewer);
        v.addProperty("videoLink", str(x, "videoUrl"));
        v.addProperty("favor", st.has(st.favors, viewer, str(x, "id")) ? 1 : 0);
        if (!full) v.addProperty("content", text(str(x, "content")));
        return v;
    }

    static JsonObject meta(Store st, JsonObject x, boolean video) {
        JsonObject u = st.users.getOrDefault(str(x, "authorId"), new JsonObject());
        String t = text(str(x, "content"));
        return o(video ? "videoId" : "articleId", str(x, "id"), "authorId", str(x, "authorId"), "authorName", str(u, "username"), "title", str(x, "title"),
                video ? "videoTitle" : "articleTitle", str(x, "title"), "content", t.length() > 120 ? t.substring(0, 120) : t, "commentsNum", count(st, video ? "video" : "article", str(x, "id")),
                "pageView", num(x, "pageView"), "cover", str(x, "imageUrl"), "imageList", video ? List.of() : images(str(x, "content")));
    }
    static JsonObject dyn(JsonObject u, int type, JsonObject x, JsonObject meta) {
        return o("type", type, "name", str(u, "username"), "urlimg", str(u, "photoUrl"), "dynamicTime", str(x, "createTime"), "metaMap", meta);
    }

    /** list / add / delete routes for comments on one kind of content; replies hang under their top-level comment. */
    static void comments(Server s, String kind, String base, String list, String idKey) {
        Store st = s.store();
        Map<String, JsonObject> targets = kind.equals("video") ? st.videos : kind.equals("article") ? st.articles : st.meetings;
        s.on(base + list, r -> {
            String t = r.model().isEmpty() ? r.s(idKey, "targetId") : r.model();
            return page(r, st.comments.values().stream().filter(c -> str(c, "kind").equals(kind) && str(c, "targetId").equals(t) && str(c, "parentId").isEmpty())
                    .sorted(Comparator.comparingLong(c -> -num(c, "id"))).map(c -> comment(st, c, r.uid(), targets)).toList());
        });
        s.on(base + "addComment", r -> {
            JsonObject me = r.me();
            String t = r.s(idKey, "targetId", "id"), text = r.s("comments", "content"), parent = r.s("parentId"), reply = r.s("replyId");
            JsonObject target = Store.get(targets, t, "内容");
            if (text.isBlank()) throw new Fail(1, "评论内容不能为空");
            if (!parent.isEmpty()) {
                JsonObject p = Store.get(st.comments, parent, "评论");
                if (!str(p, "parentId").isEmpty()) { reply = reply.isEmpty() ? parent : reply; parent = str(p, "parentId"); }
            }
            JsonObject to = st.comments.get(reply.isEmpty() ? parent : reply);
            String id = st.id();
            st.comments.put(id, o("id", id, "kind", kind, "targetId", t, "userId", str(me, "id"), "parentId", parent, "replyId", reply,
                    "replyUserId", str(to, "userId"), "comments", text, "createTime", Store.now()));
            st.notify(to != null ? str(to, "userId") : str(target, kind.equals("meeting") ? "userId" : "authorId"), me, "2", " 评论了你：" + text);
            return o("id", id);
        });
        s.on(base + "deleteComment", r -> {
            st.mine(Store.get(st.comments, r.tail, "评论"), "userId", r.me());
            st.comments.values().removeIf(c -> str(c, "id").equals(r.tail) || str(c, "parentId").equals(r.tail));
            return null;
        });
    }
    static JsonObject comment(Store st, JsonObject c, String viewer, Map<String, JsonObject> targets) {
        JsonObject u = st.users.getOrDefault(str(c, "userId"), new JsonObject());
        String id = str(c, "id");
        JsonObject v = o("id", id, "userId", str(c, "userId"), "userName", str(u, "username"), "avatar", str(u, "photoUrl"), "comments", str(c, "comments"),
                "createTime", str(c, "createTime"), "praise", st.has(st.praises, viewer, id) ? "1" : "0", "praiseNum", Store.ends(st.praises, id, true).size(),
                "title", str(targets.get(str(c, "targetId")), "title"), "videoId", str(c, "targetId"), "parentId", str(c, "parentId"),
                "replyAuthorName", str(st.users.get(str(c, "replyUserId")), "username"));
        if (str(c, "parentId").isEmpty())
            v.add("treeNode", G.toJsonTree(st.comments.values().stream().filter(x -> str(x, "parentId").equals(id)).map(x -> comment(st, x, viewer, targets)).toList()));
        return v;
    }
}
