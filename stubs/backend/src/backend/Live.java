// Stand-in backend routes: meetings and courses (lists, detail, sign-up, room numbers, search, chat history) + the live-room WebSocket.
package backend;

import static backend.Server.*;
import static backend.Store.k;
import com.google.gson.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

class Live {
    static final String M = "/api/app/meeting/";

    static void register(Server s) {
        Store st = s.store();
        list(s, "findRecommendedMeeting", m -> true);
        list(s, "findFeaturedMeeting", m -> num(m, "type") == 1 && m.get("featured").getAsBoolean());
        list(s, "findFeaturedCourse", m -> num(m, "type") == 0 && m.get("featured").getAsBoolean());
        list(s, "findAllMeeting", m -> num(m, "type") == 1);
        list(s, "findAllCourse", m -> num(m, "type") == 0);
        list(s, "searchMeeting", null);
        list(s, "searchCourse", null);
        s.on(M + "mySignUpMeeting", r -> mine(st, r, 1).stream().map(m -> o("meetingId", str(m, "id"), "title", str(m, "title"), "cover", str(m, "cover"),
                "meetingTime", str(m, "meetingTime"), "meetingAddr", str(m, "meetingAddr"), "liveStatus", status(m))).toList());
        s.on(M + "myReservationCourse", r -> mine(st, r, 0).stream().map(m -> {
            JsonObject v = rec(st, m, r.uid());
            return o("courseId", str(m, "id"), "title", str(m, "title"), "cover", str(m, "cover"), "meetingTime", str(m, "meetingTime"),
                    "liveStatus", status(m), "userName", str(v, "userName"), "userAvatar", str(v, "userAvatar"));
        }).toList());
        s.on(M + "signUpMeeting", r -> {
            JsonObject me = r.me(), m = Store.get(st.meetings, r.s("meetingId", "id").isEmpty() ? r.model() : r.s("meetingId", "id"), "会议");
            if (!st.signups.add(k(str(me, "id"), str(m, "id")))) throw new Fail(1, num(m, "type") == 1 ? "您已报名" : "您已预约");
            return o("reservationNum", Store.ends(st.signups, str(m, "id"), true).size());
        });
        s.on(M + "cancelSignUp", r -> {
            if (!st.signups.remove(k(str(r.me(), "id"), r.tail))) throw new Fail(1, "您未报名或预约");
            return null;
        });
        s.on(M + "getMeetingIdByNo", r -> {
            JsonObject m = st.meetings.values().stream().filter(x -> str(x, "roomNo").equals(r.tail)).findFirst().orElse(null);
            return m == null ? o("id", null, "type", null) : o("id", str(m, "id"), "type", num(m, "type"));
        });
        s.on(M + "getMeetingDetail", r -> {
            JsonObject m = Store.get(st.meetings, r.tail, "会议"), info = m.deepCopy(), v = rec(st, m, r.uid()), on = null;
            info.remove("lives");
            info.remove("documents");
            info.addProperty("type", num(m, "type"));
            info.addProperty("userName", str(v, "userName"));
            info.addProperty("userAvatar", str(v, "userAvatar"));
            List<JsonObject> replays = new ArrayList<>();
            String next = str(m, "meetingTime");
            for (JsonElement e : m.getAsJsonArray("lives")) {
                JsonObject l = e.getAsJsonObject();
                long ls = num(l, "liveStatus");
                if (ls == 1 && on == null) on = o("id", str(l, "id"), "liveStatus", 1, "playLink", str(l, "playLink"), "realNum", s.viewers(str(m, "id")));
                if (ls == 2) replays.add(l);
                if (ls == 0 && next.equals(str(m, "meetingTime"))) next = str(l, "startTime");
            }
            boolean signed = st.has(st.signups, r.uid(), str(m, "id"));
            return o("isSignUp", signed ? 1 : 0, "isReservation", signed ? 1 : 0, "isFocusUser", st.has(st.follows, r.uid(), str(m, "userId")),
                    "reservationNum", num(v, "reservationNum"), "meetingInfo", info, "onLiveInfoDTO", on, "liveInfoDTOList", replays,
                    "meetingDocumentDTOList", m.get("documents"), "nextInfoDTO", o("startTime", next));
        });
        s.on(M + "currentLiveRoomChats", r -> {
            String mid = r.s("meetingId"), live = r.s("liveId");
            List<JsonObject> all = st.chats.stream().filter(c -> str(c, "meetingId").equals(mid) && (live.isEmpty() || str(c, "liveId").isEmpty() || str(c, "liveId").equals(live))).toList();
            long anchor = num(r.s("anchorSize"), 0);
            if (anchor <= 0) anchor = all.stream().mapToLong(c -> num(c, "id")).max().orElse(0);
            long a = anchor;
            List<JsonObject> upTo = new ArrayList<>(all.stream().filter(c -> num(c, "id") <= a).toList());
            Collections.reverse(upTo);
            JsonObject p = page(r, upTo);
            p.addProperty("anchorSize", String.valueOf(anchor));
            return p;
        });
    }

    /** A paged meeting list; filter null = search by keyword within meetings (searchMeeting) or courses. */
    static void list(Server s, String name, Predicate<JsonObject> f) {
        Store st = s.store();
        s.on(M + name, r -> {
            Predicate<JsonObject> p = f;
            if (p == null) {
                String q = Content.searched(st, r);
                long type = name.equals("searchMeeting") ? 1 : 0;
                p = m -> num(m, "type") == type && Content.match(q, m, "title", "introduction", "sponsorName", "meetingAddr");
            }
            return page(r, st.meetings.values().stream().filter(p).sorted(Comparator.comparing((JsonObject m) -> "102".indexOf(status(m)))
                    .thenComparing(m -> str(m, "meetingTime"))).map(m -> rec(st, m, r.uid())).toList());
        });
    }

    static List<JsonObject> mine(Store st, Req r, int type) {
        return r.uid() == null ? List.of() : Store.ends(st.signups, r.uid(), false).stream().map(st.meetings::get)
                .filter(m -> m != null && num(m, "type") == type).toList();
    }

    /** "1" live now, "0" not started, "2" ended (replays only). */
    static String status(JsonObject m) {
        String s = "0";
        for (JsonElement e : m.getAsJsonArray("lives")) {
            String l = str(e.getAsJsonObject(), "liveStatus");
            if (l.equals("1")) return l;
            if (l.equals("2")) s = l;
        }
        return s;
    }

    static JsonObject rec(Store st, JsonObject m, String viewer) {
        JsonObject u = st.users.get(str(m, "userId"));
        boolean signed = st.has(st.signups, viewer, str(m, "id"));
        return o("id", str(m, "id"), "title", str(m, "title"), "cover", str(m, "cover"), "type", str(m, "type"), "liveStatus", status(m),
                "meetingTime", str(m, "meetingTime"), "meetingAddr", str(m, "meetingAddr"), "roomNo", str(m, "roomNo"),
                "reservationNum", Store.ends(st.signups, str(m, "id"), true).size(), "isSignUp", signed ? "1" : "0", "isReservation", signed ? "1" : "0",
                "userName", u == null ? str(m, "sponsorName") : str(u, "username"), "userAvatar", u == null ? str(m, "sponsorAvatar") : str(u, "photoUrl"),
                "sponsorName", str(m, "sponsorName"));
    }

    /** /ws/liveRoom/{meetingId}/{token}?liveId=…: texts from a signed-in viewer are stored and broadcast; joins and leaves push the viewer count. */
    static class Room extends WebSocketServer {
        final Store st;
        final CountDownLatch up = new CountDownLatch(1);

        Room(Store st, int port) throws InterruptedException {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
            this.st = st;
            setReuseAddr(true);
            start();
            if (!up.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("live room did not start");
        }

        @Override public void onStart() { up.countDown(); }
        @Override public void onError(WebSocket c, Exception e) { if (c == null) up.countDown(); }

        @Override public void onOpen(WebSocket c, ClientHandshake h) {
            URI u = URI.create(h.getResourceDescriptor());
            String[] p = u.getPath().split("/");
            if (p.length < 4 || !p[2].equals("liveRoom")) { c.close(1008, "unknown path"); return; }
            String live = u.getQuery() == null ? "" : u.getQuery().replaceFirst("^.*?liveId=([^&]*).*$", "$1");
            synchronized (st) { c.setAttachment(new String[]{p[3], live, str(st.byToken(p.length > 4 ? p[4] : ""), "id")}); }
            count(p[3]);
        }
        @Override public void onClose(WebSocket c, int code, String reason, boolean remote) {
            String[] a = c.getAttachment();
            if (a != null) count(a[0]);
        }
        @Override public void onMessage(WebSocket c, String text) {
            String[] a = c.getAttachment();
            if (a == null || a[2].isEmpty() || text.isBlank()) return;
            JsonObject msg;
            synchronized (st) {
                JsonObject u = st.users.get(a[2]);
                msg = o("opt", "newMsgs", "data", text, "userName", str(u, "username"), "avatar", str(u, "photoUrl"), "userId", a[2], "createTime", Store.now());
                JsonObject kept = msg.deepCopy();
                kept.addProperty("id", st.id());
                kept.addProperty("meetingId", a[0]);
                kept.addProperty("liveId", a[1]);
                st.chats.add(kept);
            }
            broadcast(G.toJson(msg), room(a[0]));
        }
        List<WebSocket> room(String mid) {
            return getConnections().stream().filter(c -> c.getAttachment() != null && ((String[]) c.getAttachment())[0].equals(mid)).toList();
        }
        void count(String mid) { List<WebSocket> r = room(mid); broadcast(G.toJson(o("opt", "refreshRealNum", "data", r.size())), r); }
    }
}
