// Stand-in for zxing-lite 1.x CaptureHelper (com.king.zxing); no camera here, frames are handed in.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.king.zxing.util.CodeUtils;

/**
 * Runs a scan screen's decoding. With no camera it opens none; a frame given to onFrame is
 * decoded, and its result goes to the callback, else back to the caller as SCAN_RESULT.
 */
public class CaptureHelper {
    private final Activity mActivity;
    private OnCaptureCallback mCallback;
    private boolean mVibrate, mLuminanceInvert, mContinuousScan, mPaused = true;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
        mActivity = activity;
    }

    public CaptureHelper setOnCaptureCallback(OnCaptureCallback callback) {
        mCallback = callback;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        mVibrate = vibrate;
        return this;
    }

    /** The whole frame is always scanned here. */
    public CaptureHelper fullScreenScan(boolean fullScreenScan) {
        return this;
    }

    public CaptureHelper supportLuminanceInvert(boolean supportLuminanceInvert) {
        mLuminanceInvert = supportLuminanceInvert;
        return this;
    }

    public CaptureHelper continuousScan(boolean continuousScan) {
        mContinuousScan = continuousScan;
        return this;
    }

    public void onCreate() {
    }

    public void onResume() {
        mPaused = false;
    }

    public void onPause() {
        mPaused = true;
    }

    public void onDestroy() {
        mPaused = true;
    }

    /** Pinch zoom drives the camera, so there is nothing to do. */
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /** Decodes one frame while resumed; returns the text found, or null. */
    public String onFrame(Bitmap frame) {
        if (mPaused) return null;
        String text = CodeUtils.decode(frame, mLuminanceInvert);
        if (text == null) return null;
        if (mVibrate) {
            Vibrator vibrator = (Vibrator) mActivity.getSystemService(Activity.VIBRATOR_SERVICE);
            if (vibrator != null) vibrator.vibrate(200);
        }
        boolean handled = mCallback != null && mCallback.onResultCallback(text);
        if (mContinuousScan || handled) return text;
        mPaused = true;
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        mActivity.finish();
        return text;
    }
}
