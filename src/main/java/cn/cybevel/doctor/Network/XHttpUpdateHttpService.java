/*
 * Adapts RxHttp to the update library's IUpdateHttpService, so update checks and package downloads
 * run through RxHttp. GET and POST responses arrive as strings and go to the callback's onSuccess,
 * while errors go to onError. Downloads are saved to path plus fileName, and progress is reported
 * as a fraction. Both query methods send their requests to the base URL given at construction.
 */
package cn.cybevel.doctor.Network;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.utils.FileUtils;

import java.io.File;
import java.util.Map;

import rxhttp.RxHttp;

public class XHttpUpdateHttpService implements IUpdateHttpService {

    private String mBaseUrl;

    public XHttpUpdateHttpService(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    @Override
    public void asyncGet(String url, Map<String, Object> params, final Callback callBack) {
        RxHttp.get(mBaseUrl)
                .asString()
                .subscribe(s -> callBack.onSuccess(s), e -> {
                    callBack.onError(e);
                });
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, final Callback callBack) {
        // Params are serialized to one JSON string with Gson and merged into the JSON request
        // body.
        RxHttp.postJson(mBaseUrl)
                .addAll(new Gson().toJson(params))
                .asString()
                .subscribe(s -> callBack.onSuccess(s), e -> {
                    callBack.onError(e);
                });
    }

    @Override
    public void download(String url, String path, String fileName, final DownloadCallback callback) {
        // RxHttp yields the saved file path on success, which is turned back into a File for the
        // callback.
        RxHttp.get(url)
                .asDownload(new File(path, fileName).getPath(), progress -> {
                    int currentProgress = progress.getProgress();//当前进度 0-100
                    long currentSize = progress.getCurrentSize();//当前已下载的大小
                    long totalSize = progress.getTotalSize();//要下载的总大小
                    // Converts the 0-100 percentage into a 0-1 fraction and reports it against a
                    // total of 1; for example, 45 becomes 0.45.
                    double v = Math.round(currentProgress) / 100.0;
                    callback.onProgress(new Double(v).floatValue(), 1);
                }).subscribe(s -> {
            //下载成功，s为String类型，这里为下载的文件路径
            callback.onSuccess(FileUtils.getFileByPath(s));
        }, e -> {
            //下载失败
            callback.onError(e);
        });
    }

    @Override
    public void cancelDownload(String url) {
        // Only shows a toast message; nothing else is done here.
        ToastUtils.show("已经取消更新");
    }
}
