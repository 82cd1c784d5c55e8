/*
 * Rich-text editor built on a WebView. It loads a page with one contenteditable div and sends
 * every change as JavaScript. Scripts issued before the page finishes loading are queued and
 * replayed in order. The page reports its innerHTML back by navigating to a callback URL, which
 * the client intercepts to update contents and notify the listener.
 */
package cn.cybevel.doctor.Views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * WebView rich-text editor: a contenteditable page built here, driven with execCommand. Every edit
 * reports the html back through a re-callback:// navigation, so getHtml() holds the current text.
 */
public class RichEditor extends WebView {
    /**
     * Prefix of the fake navigation the page's cb() makes. Any URL that starts with it carries the
     * editor's html, URI-encoded, rather than a page to load.
     */
    private static final String CALLBACK = "re-callback://";
    private static final String PAGE = "<html><head><meta name='viewport' content='width=device-width,user-scalable=no'>"
            + "<style>html,body{margin:0;height:100%}#editor{min-height:100%;outline:0;word-wrap:break-word}"
            + "#editor:empty:before{content:attr(placeholder);color:#999}img{max-width:100%}</style></head>"
            + "<body><div id='editor' contenteditable='true'></div><script>var e=document.getElementById('editor');"
            + "function cb(){location.href='" + CALLBACK + "'+encodeURIComponent(e.innerHTML)}"
            + "e.addEventListener('input',cb);function ex(c,v){e.focus();document.execCommand(c,false,v);cb()}"
            + "</script></body></html>";
    private String contents = "";
    private boolean ready;
    /**
     * Scripts from js() while ready is false. They run in call order once onPageFinished fires, so
     * setters called right after construction still take effect.
     */
    private final List<String> pending = new ArrayList<>();
    private OnTextChangeListener listener;

    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                ready = true;
                // Replays the queued scripts before clearing the queue. Later js() calls go
                // straight to evaluateJavascript because ready is already true.
                for (String js : pending) evaluateJavascript(js, null);
                pending.clear();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load other URLs normally. Returning true for
                // callback URLs cancels that navigation, so the editor page stays loaded.
                if (!url.startsWith(CALLBACK)) return false;
                contents = Uri.decode(url.substring(CALLBACK.length()));
                if (listener != null) listener.onTextChange(contents);
                return true;
            }
        });
        // The asset base URL makes relative paths in inserted html resolve against the app's
        // assets.
        loadDataWithBaseURL("file:///android_asset/", PAGE, "text/html", "utf-8", null);
    }

    private void js(String script) {
        if (ready) evaluateJavascript(script, null);
        else pending.add(script);
    }

    /**
     * JSONObject.quote yields a double-quoted, escaped string that is also a valid JavaScript
     * string literal. Null becomes "".
     */
    private static String q(String s) {
        return JSONObject.quote(s == null ? "" : s);
    }

    private static String css(int color) {
        // Masking drops the alpha byte, so 0xFF336699 becomes the quoted CSS colour '#336699'.
        return String.format(Locale.US, "'#%06X'", 0xFFFFFF & color);
    }

    private void exec(String command, String value) {
        js("ex('" + command + "'," + (value == null ? "null" : value) + ")");
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    public String getHtml() {
        return contents;
    }

    public void setHtml(String html) {
        // contents is set directly because assigning innerHTML does not fire the page's input
        // event. No callback follows, and the listener is not told.
        contents = html == null ? "" : html;
        js("e.innerHTML=" + q(contents));
    }

    public void setEditorFontSize(int px) {
        js("e.style.fontSize='" + px + "px'");
    }

    public void setEditorFontColor(int color) {
        js("e.style.color=" + css(color));
    }

    public void setEditorBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // CSS padding order is top, right, bottom, left, unlike the Android argument order.
        js("e.style.padding='" + top + "px " + right + "px " + bottom + "px " + left + "px'");
    }

    public void setPlaceholder(String placeholder) {
        js("e.setAttribute('placeholder'," + q(placeholder) + ")");
    }

    public void setInputEnabled(boolean enabled) {
        js("e.contentEditable=" + enabled);
    }

    public void insertImage(String url, String alt) {
        exec("insertHTML", q("<img src=\"" + url + "\" alt=\"" + alt + "\"><br>"));
    }

    public void insertHTML(String html) {
        exec("insertHTML", q(html));
    }

    public void setBold() {
        exec("bold", null);
    }

    public void setUnderline() {
        exec("underline", null);
    }

    public void setBullets() {
        exec("insertUnorderedList", null);
    }

    public void setNumbers() {
        exec("insertOrderedList", null);
    }

    public void setAlignLeft() {
        exec("justifyLeft", null);
    }

    public void setAlignRight() {
        exec("justifyRight", null);
    }

    public void setTextColor(int color) {
        exec("foreColor", css(color));
    }
}
