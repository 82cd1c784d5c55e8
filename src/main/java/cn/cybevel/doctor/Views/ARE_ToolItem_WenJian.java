/*
 * Provides the toolbar button for attaching files. getView builds the icon, and getStyle wraps it
 * in ARE_Style_Wenjian, whose click opens the file picker. onActivityResult resolves the picked
 * URI to a file path, derives a lower-case extension, and posts both on the default EventBus under
 * the key wjurl. Subscribers do the actual handling. upload sends a file as a multipart form with
 * the saved token and reports the outcome by toast. No checked state is tracked, so the updater is
 * null.
 */
package cn.cybevel.doctor.Views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.cybevel.doctor.App;
import cn.cybevel.doctor.Bean.Data.EventBusData;
import cn.cybevel.doctor.R;
import cn.cybevel.doctor.Utils.SPUtil;
import cn.cybevel.doctor.Utils.UriUtils;

import com.chinalwb.are.AREditText;
import com.chinalwb.are.styles.IARE_Style;
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Abstract;
import com.chinalwb.are.styles.toolitems.IARE_ToolItem_Updater;
import com.hjq.toast.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rxhttp.RxHttp;

public class ARE_ToolItem_WenJian extends ARE_ToolItem_Abstract {


    /*当你的item被点击时，该对象作用*/
    @Override
    public IARE_Style getStyle() {
        if (this.mStyle == null) {
            AREditText editText = this.getEditText();
            // Built lazily from the stored view, which getView must already have created.
            this.mStyle = new ARE_Style_Wenjian(editText, (ImageView) mToolItemView);
        }

        return this.mStyle;
    }

    @Override
    public View getView(Context context) {
        if (context == null) {
            return mToolItemView;
        }

        if (mToolItemView == null) {
            ImageView inputImageView = new ImageView(context);
            inputImageView.setBackgroundResource(R.mipmap.icon_wj);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            inputImageView.setLayoutParams(layoutParams);
            layoutParams.setMargins(20, 0, 20, 0);//4个参数按顺序分别是左上右下
            inputImageView.bringToFront();
            inputImageView.bringToFront();
            mToolItemView =  inputImageView;
        }

        return mToolItemView;
    }

    //当你的item为单选时,此是更新对象,否则为null
    @Override
    public IARE_ToolItem_Updater getToolItemUpdater() {
        return null;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful picks with request code 1002 reach the file handling.
        if (resultCode == Activity.RESULT_OK) {
            Log.e("", "onActivityResult: "+data );
            if (ARE_Style_Wenjian.REQUEST_CODE == requestCode) {
                Uri uri = data.getData();
                String path = UriUtils.getFilePathByUri(App.getmInstance(), uri);
                File file = new File(path);
                // If the resolved path does not name an existing file, only a toast is shown and
                // nothing is posted.
                if (!file.exists()){
                    ToastUtils.show("文件存在异常，无法上传");
                }else {
                    // The extension is the text after the last dot, lower-cased: "Report.PDF"
                    // gives "pdf". A name with no dot gives the whole name, because lastIndexOf
                    // returns -1 and substring then starts at 0.
                    String type = file.getName().substring(file.getName().lastIndexOf(".") + 1, file.getName().length()).toLowerCase(Locale.getDefault());
                    EventBus.getDefault().post(new EventBusData("wjurl",UriUtils.getFilePathByUri(App.getmInstance(), uri),type));
                }
            }
        }
    }

    public void upload(Uri uri) {

        // Math.random() is below 1, so the cast gives a value from 0 to 9; for example, 0.73
        // becomes 7. The same value is sent as bizId, bizType and id.
        int randomValue = (int) (Math.random() * 10);
        boolean isSingle = true;

        // The token header is read from saved preferences at call time, and the file part is read
        // from the URI through the application context.
        RxHttp.postForm("https://upload.example/api/app/attachment/upload")
                .addHeader("token", "Bearer "+SPUtil.getToken(App.getmInstance()))
                .addPart(App.getmInstance(), "file", uri)
                .add("bizId", randomValue)
                .add("bizType", randomValue)
                .add("id", (long) randomValue)
                .add("isSingle", isSingle)
                .upload(AndroidSchedulers.mainThread(), progress -> {
                    int p = progress.getProgress();                     //当前进度 0-100
                    long currentSize = progress.getCurrentSize();       //当前已读或已写多少字节
                    long totalSize = progress.getTotalSize();           //总字节大小

                })
                .asString()
                .subscribe(s -> {
                    // On success the toast shows the raw response string; on failure the message
                    // is logged and a fixed toast is shown.
                    ToastUtils.show(s+"上传成功");
                }, throwable -> {
                    //失败回调
                    Log.e("上传失败", "upload: "+throwable.getMessage());
                    ToastUtils.show("上传失败");
                });
    }
}
