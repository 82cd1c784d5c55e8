// Stand-in backend's in-memory state: entities as JSON objects by id, relations as "a>b" keys; seeded from /backend/seed.json.
package backend;

import static backend.Server.*;
import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.*;

public class Store {
    public final String base;
    public final Map<String, JsonObject> users = new LinkedHashMap<>(), categories = new LinkedHashMap<>(), plates = new LinkedHashMap<>(),
            articles = new LinkedHashMap<>(), videos = new LinkedHashMap<>(), comments = new LinkedHashMap<>(), meetings = new LinkedHashMap<>(),
            projects = new LinkedHashMap<>(), knowledge = new LinkedHashMap<>(), files = new LinkedHashMap<>();
    public final List<JsonObject> banners = new ArrayList<>(), notices = new ArrayList<>(), chats = new ArrayList<>();
    /** Relations "userId>targetId": follows (user), subs (plate), favors (video), praises (comment), attentions (project), signups (meeting), qaDone (content). */
    public final Set<String> follows = new LinkedHashSet<>(), subs = new LinkedHashSet<>(), favors = new HashSet<>(), praises = new HashSet<>(),
            attentions = new LinkedHashSet<>(), signups = new LinkedHashSet<>(), qaDone = new HashSet<>();
    /** token → userId, refreshToken → userId, "mobile|type" → SMS code, QR id → userId, keyword → searches. */
    public final Map<String, String> tokens = new HashMap<>(), refresh = new HashMap<>(), codes = new HashMap<>(), qrLogins = new HashMap<>();
    public final Map<String, Integer> searches = new HashMap<>();
    public final Map<String, byte[]> blobs = new HashMap<>();
    public final Map<String, TreeMap<Integer, byte[]>> chunks = new HashMap<>();
    public final JsonObject config;
    private long seq = 1000;

    Store(String base) throws IOException {
        this.base = base;
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            JsonObject s = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
            Map<String, Map<String, JsonObject>> byId = Map.of("users", users, "categories", categories, "plates", plates, "articles", articles,
                    "videos", videos, "comments", comments, "meetings", meetings, "projects", projects, "knowledge", knowledge);
            byId.forEach((k, m) -> s.getAsJsonArray(k).forEach(e -> m.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject())));
            s.getAsJsonArray("banners").forEach(e -> banners.add(e.getAsJsonObject()));
            s.getAsJsonArray("notices").forEach(e -> notices.add(e.getAsJsonObject()));
            Map.of("follows", follows, "subs", subs, "attentions", attentions, "signups", signups)
                    .forEach((k, set) -> s.getAsJsonArray(k).forEach(e -> set.add(e.getAsString())));
            config = s.getAsJsonObject("config");
        }
    }

    String id() { return String.valueOf(++seq); }
    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
    static String k(String a, String b) { return a + ">" + b; }
    boolean has(Set<String> rel, String a, String b) { return a != null && rel.contains(k(a, b)); }
    /** Ids on the other side of a relation: targets of `a` (to=false) or sources pointing at `a` (to=true). */
    static List<String> ends(Set<String> rel, String a, boolean to) {
        return rel.stream().map(x -> x.split(">")).filter(p -> p[to ? 1 : 0].equals(a)).map(p -> p[to ? 0 : 1]).collect(Collectors.toList());
    }
    static boolean toggle(Set<String> rel, String key) { if (rel.remove(key)) return false; rel.add(key); return true; }

    static JsonObject get(Map<String, JsonObject> m, String id, String what) {
        JsonObject o = m.get(id);
        if (o == null) throw new Fail(404, what + "不存在");
        return o;
    }
    JsonObject user(String id) { return get(users, id, "用户"); }
    JsonObject byToken(String header) {
        String t = header == null ? "" : header.replaceFirst("^Bearer", "").trim();
        return users.get(tokens.get(t));
    }
    JsonObject byField(String field, String v) {
        return v.isEmpty() ? null : users.values().stream().filter(u -> v.equals(str(u, field))).findFirst().orElse(null);
    }
    void mine(JsonObject item, String field, JsonObject me) {
        if (!str(item, field).equals(str(me, "id"))) throw new Fail(403, "只能操作自己的内容");
    }
    /** Adds an unread notice for `to` unless the actor is the recipient. */
    void notify(String to, JsonObject actor, String type, String text) {
        if (to.isEmpty() || to.equals(str(actor, "id"))) return;
        notices.add(o("id", id(), "userId", to, "type", type, "content", str(actor, "username") + text, "createTime", now(), "read", false));
    }
}
