// Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge), on Tencent's X5 WebView.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView whose page calls native handlers by name: WebViewJavascriptBridge.callHandler(name,
 * data, callback) in the page reaches the handler registered under that name, and what the handler
 * passes to its CallBackFunction goes back to the page's callback.
 */
public class BridgeWebView extends WebView {
    private static final String JS = "(function(){if(window.WebViewJavascriptBridge)return;var c={},n=0;"
            + "window.WebViewJavascriptBridge={callHandler:function(h,d,f){var i='';if(f){i='cb_'+(++n);c[i]=f;}"
            + "_bridgeNative.send(h,typeof d=='string'?d:JSON.stringify(d),i);},"
            + "_handleMessageFromNative:function(m){m=JSON.parse(m);var f=c[m.responseId];if(f){delete c[m.responseId];f(m.responseData);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";
    private final Map<String, BridgeHandler> mHandlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void send(String name, String data, String callbackId) {
                post(() -> dispatch(name, data, callbackId == null || callbackId.isEmpty() ? null : reply -> respond(callbackId, reply)));
            }
        }, "_bridgeNative");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.loadUrl("javascript:" + JS);
            }
        });
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) mHandlers.put(handlerName, handler);
    }

    /**
     * Runs the handler registered under handlerName with data, as a call from the page does.
     * Returns false when no handler has that name.
     */
    public boolean dispatch(String handlerName, String data, CallBackFunction function) {
        BridgeHandler handler = mHandlers.get(handlerName);
        if (handler == null) return false;
        handler.handler(data, function != null ? function : reply -> { });
        return true;
    }

    private void respond(String callbackId, String data) {
        try {
            String msg = new JSONObject().put("responseId", callbackId).put("responseData", data).toString();
            post(() -> loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(msg) + ");"));
        } catch (JSONException ignored) {
        }
    }
}
