/*
 * Single-method callback that implementers use to receive a string tag when notified.
 */
package cn.cybevel.doctor.Utils;

public interface WebViewJavaScriptFunction  {
    void onJsFunctionCalled(String tag);
}
