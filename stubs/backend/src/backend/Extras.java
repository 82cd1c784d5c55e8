// Stand-in backend routes: projects, knowledge search, banners/splash (findByPost), uploads (single, chunked + merge), document previews and the files it serves.
package backend;

import static backend.Server.*;
import static backend.Store.k;
import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.*;
import javax.imageio.ImageIO;

class Extras {
    static final String PR = "/api/app/project";

    static void register(Server s) {
        Store st = s.store();
        s.on(PR + "/findAll", r -> { List<String> pl = r.plates(); return projects(st, r, p -> Content.inPlates(pl, p)); });
        s.on(PR + "/getProjectByPlate", r -> {
            List<String> arg = Content.plateArg(r), pl = arg.isEmpty() && r.uid() != null ? Store.ends(st.subs, r.uid(), false) : arg;
            return projects(st, r, p -> Content.inPlates(pl, p));
        });
        s.on(PR + "Attention/attention", r -> { Store.get(st.projects, r.tail, "项目"); st.attentions.add(k(str(r.me(), "id"), r.tail)); return null; });
        s.on(PR + "Attention/unAttention", r -> { st.attentions.remove(k(str(r.me(), "id"), r.tail)); return null; });
        s.on(PR + "Attention/findProjectAll", r -> projects(st, r, p -> st.has(st.attentions, str(r.me(), "id"), str(p, "id"))));
        s.on("/api/app/knowledge/findKnowledge", r -> {
            String q = Content.searched(st, r);
            return page(r, st.knowledge.values().stream().filter(x -> Content.match(q, x, "title", "content")).toList());
        });
        s.on("/api/app/notice/findByPost", r -> {
            String t = r.s("type").isEmpty() ? first(r.body) : r.s("type");
            return st.banners.stream().filter(b -> str(b, "type").equals(t.trim())).toList();
        });
        s.on("/api/app/attachment/upload", r -> {
            r.me();
            Part f = r.files.values().stream().findFirst().orElseThrow(() -> new Fail(1, "请选择文件"));
            return save(st, f.filename(), f.data());
        });
        s.on("/api/file/chunk/upload", r -> {
            r.me();
            Part f = r.files.values().stream().findFirst().orElseThrow(() -> new Fail(1, "请选择文件"));
            String folder = r.s("folderId");
            if (folder.isEmpty()) throw new Fail(1, "缺少folderId");
            int i = (int) num(r.s("chunk"), 0);
            st.chunks.computeIfAbsent(folder, x -> new TreeMap<>()).put(i, f.data());
            return st.base + "/api/file/chunk/x/" + folder + "/" + i;
        });
        s.on("/api/file/chunk/merge", r -> {
            r.me();
            String folder = r.s("folderId"), ext = r.s("ext").trim(), name = r.s("name").trim();
            TreeMap<Integer, byte[]> parts = st.chunks.get(folder);
            if (parts == null || num(r.s("chunks"), 0) > parts.size()) throw new Fail(1, "分片不完整");
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (byte[] b : parts.values()) all.write(b);
            st.chunks.remove(folder);
            if (name.isEmpty()) name = folder + "." + (ext.isEmpty() ? "bin" : ext);
            else if (!name.contains(".") && !ext.isEmpty()) name += "." + ext;
            JsonObject f = save(st, name, all.toByteArray());
            if (r.s("contextType").trim().equals("video")) f.add("dataType", o("code", "VIDEO"));
            return f;
        });
        s.on("/api/file/chunk/getDocPreviewInfo", r -> {
            JsonObject f = Store.get(st.files, r.tail, "文件");
            if (str(f.getAsJsonObject("dataType"), "code").equals("IMAGE")) return List.of(o("tgtUri", str(f, "url")));
            // No renderer here: a document's preview is one plain page image made for it.
            st.blobs.put(r.tail + "-page", picture(r.tail));
            return List.of(o("tgtUri", st.base + "/files/" + r.tail + "-page/1.png"));
        });
    }

    static JsonObject projects(Store st, Req r, java.util.function.Predicate<JsonObject> f) {
        return page(r, st.projects.values().stream().filter(f).sorted(Comparator.comparing((JsonObject p) -> str(p, "createTime")).reversed()).map(p -> {
            JsonObject v = p.deepCopy();
            v.addProperty("attentionStatus", st.has(st.attentions, r.uid(), str(p, "id")) ? 1 : 0);
            v.addProperty("attentionNum", Store.ends(st.attentions, str(p, "id"), true).size());
            v.addProperty("plateName", str(st.plates.get(str(p, "plateId")), "plateName"));
            return v;
        }).toList());
    }

    static JsonObject save(Store st, String name, byte[] data) {
        String id = st.id(), ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        String code = ext.matches("jpe?g|png|gif|webp|bmp") ? "IMAGE" : ext.matches("mp4|mov|avi|mkv|flv|3gp|m3u8") ? "VIDEO" : ext.matches("mp3|wav|aac|m4a") ? "AUDIO" : "DOC";
        JsonObject f = o("id", id, "name", name, "size", data.length, "type", ext, "createTime", Store.now(), "dataType", o("code", code),
                "url", st.base + "/files/" + id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
        st.files.put(id, f);
        st.blobs.put(id, data);
        return f;
    }

    /** GET /files/{id}/{name}: a stored upload; /files/seed/{name}.png: a generated placeholder image for seed data. */
    static void serve(Store st, HttpExchange ex, String path) throws IOException {
        String[] p = path.split("/", 2);
        byte[] b;
        synchronized (st) { b = st.blobs.get(p[0]); }
        if (b == null && p[0].equals("seed") && path.endsWith(".png")) b = picture(path);
        if (b == null) { ex.sendResponseHeaders(404, -1); return; }
        String type = URLConnection.guessContentTypeFromName(path);
        send(ex, type == null ? "application/octet-stream" : type, b);
    }

    /** A plain 96x96 PNG in a colour drawn from key. */
    static byte[] picture(String key) throws IOException {
        BufferedImage im = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics g = im.getGraphics();
        g.setColor(new Color(key.hashCode() & 0x7f7f7f | 0x404040));
        g.fillRect(0, 0, 96, 96);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }
}
