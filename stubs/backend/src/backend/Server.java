// Stand-in for the app's backend (can't be had here): in-memory HTTP API (envelope, auth, paging, router) + live-room WebSocket.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;

public class Server {
    static final Gson G = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    interface Route { Object run(Req r) throws Exception; }
    static class Fail extends RuntimeException { final int code; Fail(int code, String msg) { super(msg); this.code = code; } }
    record Part(String filename, byte[] data) {}

    private final HttpServer http;
    private final Store store;
    private final Live.Room ws;
    private final Map<String, Route> routes = new HashMap<>();

    private Server(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(baseUrl());
        Accounts.register(this); Content.register(this); Live.register(this); Extras.register(this);
        ws = new Live.Room(store, port == 0 ? 0 : port + 1);
        http.createContext("/", this::handle);
        http.start();
    }

    public static Server start(int port) {
        try { return new Server(port); } catch (Exception e) { throw new IllegalStateException(e); }
    }
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    public String wsUrl() { return "ws://127.0.0.1:" + ws.getPort(); }
    public Store store() { return store; }
    public void stop() {
        http.stop(0);
        try { ws.stop(1000); } catch (InterruptedException ignored) { }
    }
    public static void main(String[] args) throws Exception {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("backend at " + s.baseUrl() + ", live room at " + s.wsUrl());
        Thread.currentThread().join();
    }

    void on(String path, Route r) { routes.put(path, r); }
    int viewers(String meetingId) { return ws.room(meetingId).size(); }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ("/" + ex.getRequestURI().getPath()).replaceAll("/+", "/"), p = path;
            if (path.startsWith("/files/")) { Extras.serve(store, ex, path.substring(7)); return; }
            Route route;
            while ((route = routes.get(p)) == null && p.lastIndexOf('/') > 0) p = p.substring(0, p.lastIndexOf('/'));
            Object data = null; int code = 0; String msg = "ok";
            try {
                if (route == null) throw new Fail(404, "no such route: " + path);
                Req r = new Req(store, ex, path.substring(p.length()).replaceFirst("^/", ""));
                synchronized (store) { data = route.run(r); }
            } catch (Fail f) { code = f.code; msg = f.getMessage(); } catch (Exception e) { code = 500; msg = String.valueOf(e); }
            JsonObject env = o("code", code, "msg", msg, "isSuccess", code == 0, "success", code == 0, "data", data);
            send(ex, "application/json;charset=utf-8", G.toJson(env).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }

    // --- JSON helpers shared by the handlers
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : G.toJsonTree(kv[i + 1]));
        return j;
    }
    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static long num(String s, long d) { try { return Long.parseLong(s.trim()); } catch (Exception e) { return d; } }
    static long num(JsonObject o, String k) { return num(str(o, k), 0); }
    static String first(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) return e.getAsString();
        for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : e.getAsJsonObject().asMap().values()) {
            String s = first(x);
            if (!s.isEmpty()) return s;
        }
        return "";
    }
    static JsonObject page(Req r, List<?> all) {
        int c = (int) Math.max(1, num(r.s("current", "pageNum"), 1)), z = (int) Math.max(1, num(r.s("size", "pageSize"), 10));
        int from = Math.min(all.size(), (c - 1) * z);
        return o("records", all.subList(from, Math.min(all.size(), from + z)), "total", all.size(), "size", z, "current", c, "pages", (all.size() + z - 1) / z);
    }

    /** One request: query, JSON/form/multipart body, caller from the `token` header. */
    static class Req {
        final String tail;
        final Map<String, String> q = new HashMap<>();
        final Map<String, Part> files = new HashMap<>();
        JsonObject body = new JsonObject();
        final JsonObject user;

        Req(Store st, HttpExchange ex, String tail) throws IOException {
            this.tail = tail;
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) form(rq, q);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
            if (ct.startsWith("multipart/") && b.find()) multipart(raw, b.group(1));
            else if (ct.contains("urlencoded")) { Map<String, String> m = new HashMap<>(); form(new String(raw, StandardCharsets.UTF_8), m); m.forEach(body::addProperty); }
            else if (raw.length > 0) try { JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)); if (e.isJsonObject()) body = e.getAsJsonObject(); } catch (JsonParseException ignored) { }
            user = st.byToken(ex.getRequestHeaders().getFirst("token"));
        }

        private static void form(String s, Map<String, String> m) {
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private void multipart(byte[] raw, String boundary) {
            String all = new String(raw, StandardCharsets.ISO_8859_1);
            for (String seg : all.split(Pattern.quote("--" + boundary))) {
                int h = seg.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = new String(seg.substring(0, h).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String data = seg.substring(h + 4, seg.endsWith("\r\n") ? seg.length() - 2 : seg.length());
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!n.find()) continue;
                byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
                if (f.find()) files.put(n.group(1), new Part(f.group(1), bytes));
                else body.addProperty(n.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }

        /** First non-empty value among these body or query keys. */
        String s(String... keys) {
            for (String k : keys) {
                String v = body.has(k) && body.get(k).isJsonPrimitive() ? body.get(k).getAsString() : q.getOrDefault(k, "");
                if (!v.isEmpty()) return v;
            }
            return "";
        }
        /** `model` as one value: itself, or its first non-empty member. */
        String model() { return first(body.get("model")); }
        /** Search keyword, wherever the request bean put it. */
        String kw() { String k = s("keyword", "key", "searchKey", "title", "name", "content"); return (k.isEmpty() ? model() : k).trim(); }
        /** Plate ids: model.plateList, plateList, or any array in the body or its model. */
        List<String> plates() {
            List<JsonElement> cand = new ArrayList<>();
            JsonElement m = body.get("model");
            if (m != null && m.isJsonObject()) cand.addAll(m.getAsJsonObject().asMap().values());
            if (m != null && m.isJsonArray()) cand.add(m);
            cand.addAll(body.asMap().values());
            List<String> out = new ArrayList<>();
            for (JsonElement e : cand) if (e.isJsonArray()) { for (JsonElement x : e.getAsJsonArray()) if (!first(x).isEmpty()) out.add(first(x)); if (!out.isEmpty()) break; }
            return out;
        }
        JsonObject me() { if (user == null) throw new Fail(401, "token invalid"); return user; }
        String uid() { return user == null ? null : str(user, "id"); }
    }
}
