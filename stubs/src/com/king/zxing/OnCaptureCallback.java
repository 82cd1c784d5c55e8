// Stand-in for zxing-lite 1.x OnCaptureCallback (com.king.zxing).
package com.king.zxing;

public interface OnCaptureCallback {
    /** Return true when the result is handled; false lets CaptureHelper return it and finish. */
    boolean onResultCallback(String result);
}
