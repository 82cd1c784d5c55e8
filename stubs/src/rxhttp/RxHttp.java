// Stand-in for the RxHttp library (not served here): GET / JSON / form requests run on OkHttp, answers as RxJava3 Observables.
package rxhttp;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.ForwardingSink;
import okio.Okio;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.exception.HttpStatusCodeException;

/** One request being built: GET (add = query), postJson (add = JSON key) or postForm (add = field; multipart once a file is added). */
public class RxHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final int GET = 0, JSON = 1, FORM = 2;

    private final int kind;
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private final List<String[]> query = new ArrayList<>(), fields = new ArrayList<>();
    private final JsonObject json = new JsonObject();
    private final List<MultipartBody.Part> parts = new ArrayList<>();
    private Scheduler progressScheduler;
    private Consumer<Progress> progressConsumer;

    private RxHttp(int kind, String url) {
        this.kind = kind;
        this.url = url;
    }

    public static RxHttp get(String url) { return new RxHttp(GET, url); }

    public static RxHttp postJson(String url) { return new RxHttp(JSON, url); }

    public static RxHttp postForm(String url) { return new RxHttp(FORM, url); }

    public RxHttp addHeader(String key, String value) {
        headers.add(key, value);
        return this;
    }

    public RxHttp add(String key, Object value) {
        if (kind == JSON) json.add(key, GSON.toJsonTree(value));
        else (kind == GET ? query : fields).add(new String[]{key, value == null ? "" : String.valueOf(value)});
        return this;
    }

    /** Adds every key of a JSON object. */
    public RxHttp addAll(String jsonObject) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(jsonObject).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            if (kind == JSON) json.add(e.getKey(), v);
            else add(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return this;
    }

    public RxHttp addQuery(String key, Object value) {
        query.add(new String[]{key, value == null ? "" : String.valueOf(value)});
        return this;
    }

    public RxHttp addFile(String key, File file) {
        parts.add(MultipartBody.Part.createFormData(key, file.getName(), RequestBody.create(file, type(file.getName()))));
        return this;
    }

    /** The content behind uri, read when the request is sent. */
    public RxHttp addPart(Context context, String key, Uri uri) {
        ContentResolver cr = context.getContentResolver();
        String name = uri.getLastPathSegment(), mime = cr.getType(uri);
        parts.add(MultipartBody.Part.createFormData(key, name, new RequestBody() {
            @Override public MediaType contentType() { return mime != null ? MediaType.parse(mime) : type(name); }

            @Override public long contentLength() {
                try (AssetFileDescriptor fd = cr.openAssetFileDescriptor(uri, "r")) {
                    return fd.getLength();
                } catch (Exception e) {
                    return -1;
                }
            }

            @Override public void writeTo(BufferedSink sink) throws IOException {
                try (InputStream in = cr.openInputStream(uri)) {
                    sink.writeAll(Okio.source(in));
                }
            }
        }));
        return this;
    }

    /** Reports the bytes sent on scheduler; the answer is then delivered there too. */
    public RxHttp upload(Scheduler scheduler, Consumer<Progress> progress) {
        progressScheduler = scheduler;
        progressConsumer = progress;
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) { return as((b, e) -> GSON.fromJson(b.string(), type)); }

    public Observable<String> asString() { return as((b, e) -> b.string()); }

    public Observable<String> asDownload(String path) { return asDownload(path, null); }

    /** Saves the body to path and answers path. */
    public Observable<String> asDownload(String path, Consumer<Progress> progress) {
        progressConsumer = progress;
        return as((b, e) -> {
            File f = new File(path), dir = f.getParentFile();
            if (dir != null) dir.mkdirs();
            Counter c = new Counter(e, b.contentLength());
            try (BufferedSource in = b.source(); BufferedSink out = Okio.buffer(Okio.sink(f))) {
                for (long n; (n = in.read(out.getBuffer(), 8192)) != -1; c.add(n)) out.emitCompleteSegments();
            }
            return path;
        });
    }

    private interface Parser<T> {
        T parse(ResponseBody body, ObservableEmitter<Object> e) throws Exception;
    }

    /** Runs the call on the io scheduler; Progress items go to the progress consumer, the rest downstream. */
    @SuppressWarnings("unchecked")
    private <T> Observable<T> as(Parser<T> parser) {
        Observable<Object> o = Observable.create(e -> {
            try {
                Call call = CLIENT.newCall(request(e));
                e.setCancellable(call::cancel);
                try (Response r = call.execute()) {
                    ResponseBody b = r.body();
                    if (!r.isSuccessful()) throw new HttpStatusCodeException(r.code(), r.request().url().toString(), b.string());
                    e.onNext(parser.parse(b, e));
                    e.onComplete();
                }
            } catch (Throwable t) {
                e.tryOnError(t);
            }
        }).subscribeOn(Schedulers.io());
        if (progressScheduler != null) o = o.observeOn(progressScheduler);
        Consumer<Progress> pc = progressConsumer;
        return o.filter(x -> {
            if (!(x instanceof Progress)) return true;
            if (pc != null) pc.accept((Progress) x);
            return false;
        }).map(x -> (T) x);
    }

    private Request request(ObservableEmitter<Object> e) {
        // A path without a scheme goes to the app's default domain, as the generated RxHttp does.
        String base = cn.cybevel.doctor.Network.HttpRequest.baseUrl;
        String full = url.startsWith("http") ? url : base.replaceAll("/+$", "") + "/" + url.replaceFirst("^/", "");
        HttpUrl.Builder u = HttpUrl.get(full).newBuilder();
        for (String[] q : query) u.addQueryParameter(q[0], q[1]);
        RequestBody body = null;
        if (kind == JSON) body = RequestBody.create(GSON.toJson(json), MediaType.parse("application/json; charset=utf-8"));
        else if (kind == FORM && parts.isEmpty()) {
            FormBody.Builder f = new FormBody.Builder();
            for (String[] p : fields) f.add(p[0], p[1]);
            body = f.build();
        } else if (kind == FORM) {
            MultipartBody.Builder m = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : fields) m.addFormDataPart(p[0], p[1]);
            for (MultipartBody.Part p : parts) m.addPart(p);
            body = m.build();
        }
        if (body != null && progressConsumer != null) body = counting(body, e);
        return new Request.Builder().url(u.build()).headers(headers.build()).method(body == null ? "GET" : "POST", body).build();
    }

    private static RequestBody counting(RequestBody b, ObservableEmitter<Object> e) {
        return new RequestBody() {
            @Override public MediaType contentType() { return b.contentType(); }

            @Override public long contentLength() throws IOException { return b.contentLength(); }

            @Override public void writeTo(BufferedSink sink) throws IOException {
                Counter c = new Counter(e, contentLength());
                BufferedSink s = Okio.buffer(new ForwardingSink(sink) {
                    @Override public void write(Buffer source, long n) throws IOException {
                        super.write(source, n);
                        c.add(n);
                    }
                });
                b.writeTo(s);
                s.flush();
            }
        };
    }

    private static MediaType type(String name) {
        String t = URLConnection.guessContentTypeFromName(name);
        return t == null ? null : MediaType.parse(t);
    }

    /** Emits a Progress each time the percentage changes. */
    private static class Counter {
        private final ObservableEmitter<Object> e;
        private final long total;
        private long done;
        private int last = -1;

        Counter(ObservableEmitter<Object> e, long total) {
            this.e = e;
            this.total = total;
        }

        void add(long n) {
            Progress p = new Progress(done += n, total);
            if (p.getProgress() != last) {
                last = p.getProgress();
                e.onNext(p);
            }
        }
    }
}
