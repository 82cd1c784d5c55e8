/*
 * Runs the network work behind a publishing screen: loading plate categories, uploading files
 * whole or in chunks, merging chunks, saving or editing videos and articles, and fetching document
 * preview data. Every request is built with RxHttp and carries a "Bearer" token from SPUtil, and
 * results are handed to the UI through MutableLiveData fields rather than return values.
 * Server-side failures become toasts and thrown errors go to ErrorInfo.show(). For chunked
 * uploads, the caller sends each chunk through uploadchunk or uploadwjchunk, watches eventBusData
 * and md5, and then calls chunkmerge or chunkmergewj with that md5, which publishes
 * uploadSuccessUrl or uploadId. FaBuViewModel(context) has to run first, because most requests,
 * the Uri upload and the loading popup all read mContext.
 */
package cn.cybevel.doctor.Activity.FaBuModel.ViewModel

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.lifecycle.MutableLiveData

import cn.cybevel.doctor.App
import cn.cybevel.doctor.Bean.Data.EventBusData
import cn.cybevel.doctor.Bean.Data.UploadType
import cn.cybevel.doctor.Bean.RequestBean.ChunkMergeRequestBean
import cn.cybevel.doctor.Bean.ResponseBean.AllPlateBean
import cn.cybevel.doctor.Bean.ResponseBean.ChunKMergeBean
import cn.cybevel.doctor.Bean.ResponseBean.DocPreviewInfoBean
import cn.cybevel.doctor.Bean.ResponseBean.SaveArticleBean
import cn.cybevel.doctor.Bean.ResponseBean.SaveVideoBean
import cn.cybevel.doctor.Bean.ResponseBean.UploadBean
import cn.cybevel.doctor.Bean.ResponseBean.UploadBean1
import cn.cybevel.doctor.Network.ErrorInfo
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.rxjava.rxlife.ScopeViewModel
import com.rxjava.rxlife.life

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.io.File

import rxhttp.RxHttp

/**
 * Extends ScopeViewModel so that requests ending in .life(this) are bound to this view model's
 * scope. The upload and chunk-upload calls do not call .life(this).
 */
class FaBuViewModel :
    ScopeViewModel(Application()) {

    /**
     * Null until FaBuViewModel(context) is called. It is passed to SPUtil.getToken, to addPart in
     * the Uri upload, and to XPopup.Builder in showLoading.
     */
    private var mContext: Context? = null
    /**
     * Receives the data list of a successful plate response from getAllPlateByPage.
     */
    var allPlateList = MutableLiveData<List<AllPlateBean.DataBean>>()
    /**
     * Outcome of saveArticle or editArticle: true only when the server reports success. It starts
     * false.
     */
    var fbwzBoolean = MutableLiveData<Boolean>(false)
    /**
     * Outcome of saveVideo or editVideo, set the same way through FbspBoolean.
     */
    var fbspBoolean = MutableLiveData<Boolean>(false)
    /**
     * Progress event from the last successful chunk upload, always assigned on the main thread.
     */
    var eventBusData = MutableLiveData<EventBusData>()
    /**
     * URL and data-type code from a finished single upload or a merged video.
     */
    var uploadSuccessUrl = MutableLiveData<UploadType>()
    /**
     * Id of a file merged by chunkmergewj. It starts as an empty string.
     */
    var uploadId = MutableLiveData<String>("")
    /**
     * Md5 segment taken from the path returned by the last successful chunk upload.
     */
    var md5 = MutableLiveData<String>("")
    /**
     * Preview data from getDocPreviewInfo. It may be posted as null.
     */
    var wjphot = MutableLiveData<List<DocPreviewInfoBean.DataData>>()
    /**
     * Created lazily by the first showLoading call and reused by later ones.
     */
    var loadingPopup: LoadingPopupView? = null

    /**
     * An ordinary method that happens to share the class name, not a constructor. Callers must
     * invoke it before any request that reads mContext.
     */
    fun FaBuViewModel(context: Context) {
        mContext = context
    }

    /**
     * Posts false and then the given value, so the last value observers receive is fbwz.
     */
    fun FbwzBoolean(fbwz: Boolean) {
        fbwzBoolean.postValue(false)
        fbwzBoolean.postValue(fbwz)
    }

    fun FbspBoolean(fbsp: Boolean) {
        fbspBoolean.postValue(false)
        fbspBoolean.postValue(fbsp)
    }

    /**
     * Sets the value directly on the main thread through scheduleDirect instead of postValue. Each
     * call is therefore queued as its own assignment, whereas postValue keeps only the latest
     * pending value.
     */
    fun UploadSuccesseventBusData(uploadtype: EventBusData) {
        AndroidSchedulers.mainThread().scheduleDirect { eventBusData.value = uploadtype }
    }

    /**
     * Same main-thread assignment pattern as UploadSuccesseventBusData, used by all three upload
     * overloads and by chunkmerge.
     */
    fun UploadSuccessUrl(uploadtype: UploadType) {
        AndroidSchedulers.mainThread().scheduleDirect { uploadSuccessUrl.value = uploadtype }
    }

    /**
     * Unlike the two methods above, this uses postValue.
     */
    fun FbuploadId(id: String) {
        uploadId.postValue(id)
    }

    //获取个人分类板块
    fun getAllPlateByPage() {
        // Success is decided by comparing the response code with the string "0", not by an
        // isSuccess flag.
        RxHttp.get(HttpRequest.getAppAllPlate)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(AllPlateBean::class.java)
            .life(this)
            .subscribe({
                if (it.code.equals("0")) {
                    //板块数据
                    allPlateList.postValue(it.data)
                } else {
                    // Appending "" turns a null msg into the text "null" rather than passing null
                    // to the toast.
                    ToastUtils.show(it.msg + "")
                }
            }, {
                //失败
                val info = ErrorInfo(it)
                info.show()
            })
    }

    /**
     * Uploads a whole file as one multipart form. On success it publishes the returned URL and
     * data-type code through UploadSuccessUrl.
     */
    fun upload(file: File) {
        // Draws one value from 0 to 10 inclusive, and the same value is sent as bizId, bizType and
        // id. For example, a draw of 7 sends 7 for all three fields.
        val random = (0..10).random()
        RxHttp.postForm(HttpRequest.upload)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addFile("file", file)
            .add("bizId", random)
            .add("bizType", random)
            .add("id", random)
            .add("isSingle", true)
            .upload(AndroidSchedulers.mainThread()) { progress ->
                Log.e("updata", "${progress.progress}  ${progress.currentSize}  ${progress.totalSize}")
            }
            .asClass(UploadBean::class.java)
            .subscribe({
                // Only the isIsSuccess flag is checked. Success reaches observers through
                // uploadSuccessUrl, while failure gives only a toast.
                if (it.isIsSuccess) {
                    UploadSuccessUrl(UploadType(it.data.url, it.data.dataType.code))
                } else {
                    ToastUtils.show(it.msg)
                }
            }, {
                val info = ErrorInfo(it)
                info.show()
            })
    }

    /**
     * Same request as the File overload, except that the path string is wrapped in a File first.
     */
    fun upload(file: String) {
        val random = (0..10).random()
        RxHttp.postForm(HttpRequest.upload)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addFile("file", File(file))
            .add("bizId", random)
            .add("bizType", random)
            .add("id", random)
            .add("isSingle", true)
            .upload(AndroidSchedulers.mainThread()) { progress ->
                Log.e("updata", "${progress.progress}  ${progress.currentSize}  ${progress.totalSize}")
            }
            .asClass(UploadBean::class.java)
            .subscribe({
                if (it.isIsSuccess) {
                    UploadSuccessUrl(UploadType(it.data.url, it.data.dataType.code))
                } else {
                    ToastUtils.show(it.msg)
                }
            }, {
                val info = ErrorInfo(it)
                info.show()
            })
    }

    /**
     * Same request again, but the file part is read from a Uri through addPart with mContext, so
     * this overload needs FaBuViewModel(context) to have run.
     */
    fun upload(file: Uri) {
        val random = (0..10).random()
        RxHttp.postForm(HttpRequest.upload)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addPart(mContext, "file", file)
            .add("bizId", random)
            .add("bizType", random)
            .add("id", random)
            .add("isSingle", true)
            .upload(AndroidSchedulers.mainThread()) { progress ->
                Log.e("updata", "${progress.progress}  ${progress.currentSize}  ${progress.totalSize}")
            }
            .asClass(UploadBean::class.java)
            .subscribe({
                if (it.isIsSuccess) {
                    UploadSuccessUrl(UploadType(it.data.url, it.data.dataType.code))
                } else {
                    ToastUtils.show(it.msg)
                }
            }, {
                val info = ErrorInfo(it)
                info.show()
            })
    }

    //保存视频
    fun saveVideo(
        title: String,
        content: String,
        imageUrl: String,
        plateId: String,
        videoLength: String,
        videoUrl: String,
        disclaimer: String
    ) {
        // Sends the video post as a JSON body. The outcome is reported only through FbspBoolean:
        // true on success, false on a server failure or a thrown error.
        RxHttp.postJson(HttpRequest.saveVideo)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .add("content", content) //文章内容
            .add("imageUrl", imageUrl)//封面，文件uri
            .add("plateId", plateId)//板块Id
            .add("title", title) //文章标题
            .add("videoLength", videoLength)//视频时长
            .add("videoUrl", videoUrl)//视频，文件uri
            .add("disclaimer", disclaimer)
            .asClass(SaveVideoBean::class.java)
            .life(this)
            .subscribe({
                if (it.isIsSuccess) {
                    Log.e("123", "123")
                    //保存成功
                    FbspBoolean(true)
                } else {
                    Log.e("123", "456")
                    FbspBoolean(false)
                    ToastUtils.show(it.msg)
                }
            }, {
                //失败
                FbspBoolean(false)
                val info = ErrorInfo(it)
                info.show()
            })
    }
    //修改视频
    fun editVideo(
        title: String,
        content: String,
        imageUrl: String,
        plateId: String,
        id : String,
        videoUrl: String,
        disclaimer: String
    ) {
        // Same body and outcome reporting as saveVideo, except that id is sent in place of
        // videoLength.
        RxHttp.postJson(HttpRequest.editVideo)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .add("content", content) //文章内容
            .add("imageUrl", imageUrl)//封面，文件uri
            .add("plateId", plateId)//板块Id
            .add("title", title) //文章标题
            .add("id", id) //视频id
            .add("videoUrl", videoUrl)//视频，文件uri
            .add("disclaimer", disclaimer)
            .asClass(SaveVideoBean::class.java)
            .life(this)
            .subscribe({
                if (it.isIsSuccess) {
                    Log.e("123", "123")
                    //保存成功
                    FbspBoolean(true)
                } else {
                    Log.e("123", "456")
                    FbspBoolean(false)
                    ToastUtils.show(it.msg)
                }
            }, {
                //失败
                FbspBoolean(false)
                val info = ErrorInfo(it)
                info.show()
            })
    }

    //保存文字
    fun saveArticle(
        title: String,
        content: String,
        plateId: String,
        disclaimer: String,
        type: String
    ) {
        // Sends fixed values of 0 for choicest and top. The outcome goes through FbwzBoolean, true
        // only when isIsSuccess holds.
        RxHttp.postJson(HttpRequest.saveArticle)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .add("content", content) //文章内容
            .add("choicest", 0)
            .add("plateId", plateId)//板块Id
            .add("title", title) //文章标题
            .add("disclaimer", disclaimer)
            .add("type", type)
            .add("top", 0)
            .asClass(SaveArticleBean::class.java)
            .life(this)
            .subscribe({
                if (it.isIsSuccess) {
                    //保存成功
                    FbwzBoolean(true)
                } else {
                    FbwzBoolean(false)
                    ToastUtils.show(it.msg)
                }
            }, {
                //失败
                FbwzBoolean(false)
                val info = ErrorInfo(it)
                info.show()
            })
    }

    //修改文章
    fun editArticle(
        title: String,
        content: String,
        plateId: String,
        id: String,
        disclaimer: String,
        type : String
    ) {
        // Like saveArticle, but it adds id and sends no choicest or top fields.
        RxHttp.postJson(HttpRequest.editArticle)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .add("content", content) //文章内容
            .add("id", id)
            .add("plateId", plateId)//板块Id
            .add("title", title) //文章标题
            .add("disclaimer", disclaimer)
            .add("type", type)
            .asClass(SaveArticleBean::class.java)
            .life(this)
            .subscribe({
                if (it.isIsSuccess) {
                    //保存成功
                    FbwzBoolean(true)
                } else {
                    FbwzBoolean(false)
                    ToastUtils.show(it.msg)
                }
            }, {
                //失败
                FbwzBoolean(false)
                val info = ErrorInfo(it)
                info.show()
            })
    }

    /**
     * Called with the md5 segment parsed from each successful chunk response, so md5 holds the
     * latest one.
     */
    fun SetMd5(fbsp: String) {
        md5.postValue(fbsp)
    }

    /**
     * Uploads one chunk of an mp4 video, with type and ext fixed to "video" and "mp4". The token
     * comes from App.getmInstance() rather than mContext.
     */
    fun uploadchunk(
        files: File,
        chunk: Int,
        chunks: Int,
        folderId: Long,
        lastModifiedDate: String,
        name: String
    ) {
        Log.e("分片上传参数", "chunk" + chunk + "chunks" + chunks)
        Log.e("分片上传参数", "lastModifiedDate" + lastModifiedDate)
        Log.e("分片上传参数", "name" + name)
        RxHttp.postForm(HttpRequest.chunkupload)
            .addHeader("token", "Bearer " + SPUtil.getToken(App.getmInstance()))
            .addFile("file", files)
            .add("chunk", chunk)
            .add("chunks", chunks)
            .add("folderId", folderId)
            .add("type", "video")
            .add("ext", "mp4")
            .add("lastModifiedDate", lastModifiedDate)
            .add("name", name)
            .upload(AndroidSchedulers.mainThread()) { progress ->
                val percent = progress.progress //获取当前进度
                val currentSize = progress.currentSize //获取已上传的字节大小
                val totalSize = progress.totalSize //获取要上传的总字节大小
            }
            .asClass(UploadBean1::class.java)
            .subscribe({
                if (it.isIsSuccess) {
                    // The md5 is the eighth '/'-separated segment of the returned path; for
                    // example "a/b/c/d/e/f/g/h" yields "h". With fewer than eight segments the
                    // index throws, and RxJava passes that to the error callback, which logs
                    // and shows it.
                    Log.e("分片上传返回成功md5", "uploadchunk: " + it.data.split("/")[7])
                    SetMd5(it.data.split("/")[7])
                    // Sends the chunk index and total as strings. For example, chunk 2 of 5
                    // produces EventBusData("2", "5").
                    UploadSuccesseventBusData(EventBusData(chunk.toString(), chunks.toString()))
                } else {
                    ToastUtils.show(it.msg)
                }
            }, {
                // Chunk errors are logged and shown; no event is sent.
                try {
                    Log.e("分片上传返回错误", "uploadchunk: " + it)
                    ErrorInfo(it).show()
                } catch (e: Exception) {
                }
            })
    }

    //合并分片
    fun chunkmerge(chunks: Int, contextType: String, ext: String, folderId: Long, md5: String, name: String) {
        // Logs the exact JSON body sent below. That body always uses "video" and "mp4" for content
        // type and extension, plus 0 and an empty string as the last two constructor arguments.
        Log.e("分片上传合拼参数", "全部: " + Gson().toJson(ChunkMergeRequestBean(chunks, "video", "mp4", folderId, md5, name, 0, "")))
        RxHttp.postJson(HttpRequest.chunkmerge)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(Gson().toJson(ChunkMergeRequestBean(chunks, "video", "mp4", folderId, md5, name, 0, "")))
            .asClass(ChunKMergeBean::class.java)
            .life(this)
            .subscribe({
                Log.e("合并", "getRecommendArticlePage: " + Gson().toJson(it))
                if (it.isIsSuccess) {
                    // A successful merge publishes the merged file's URL and type code the same
                    // way a single upload does.
                    UploadSuccessUrl(UploadType(it.data.url, it.data.dataType.code))
                } else {
                    ToastUtils.show(it.msg)
                }
            }, {
                //失败
                val info = ErrorInfo(it)
                info.show()
            })
    }

/**
 * The first call builds a popup titled "加载中" that cannot be dismissed with Back, and later calls
 * re-show the same popup. Each call also schedules a title change to content 2000 ms later, so two
 * quick calls schedule two changes.
 */
fun showLoading(content: String) {
    if (loadingPopup == null) {
        loadingPopup =
            XPopup.Builder(mContext).dismissOnBackPressed(false).asLoading("加载中")
                .show() as LoadingPopupView
    } else {
        loadingPopup!!.show()
    }
    loadingPopup!!.postDelayed({
        loadingPopup!!.setTitle(content)
    }, 2000)
}

/**
 * Does nothing if showLoading has never created the popup.
 */
fun dissLoading() {
    loadingPopup?.dismiss()
}

/**
 * Chunk upload for documents. It differs from uploadchunk in three ways: type is sent as both type
 * and ext, a loading popup is shown for the duration of the request, and the parsed md5 is added
 * as a third field of the event.
 */
fun uploadwjchunk(
    files: File,
    chunk: Int,
    chunks: Int,
    folderId: Long,
    lastModifiedDate: String,
    name: String,
    type: String
) {
    Log.e("分片上传参数", "chunk" + chunk + "chunks" + chunks)
    Log.e("分片上传参数", "folderId" + folderId)
    Log.e("分片上传参数", "lastModifiedDate" + lastModifiedDate)
    Log.e("分片上传参数", "name" + name)
    Log.e("分片上传参数", "type" + type)
    // Needs mContext, because showLoading builds the popup with XPopup.Builder(mContext).
    showLoading("")
    RxHttp.postForm(HttpRequest.chunkupload)
        .addHeader("token", "Bearer " + SPUtil.getToken(App.getmInstance()))
        .addFile("file", files)
        .add("chunk", chunk)
        .add("chunks", chunks)
        .add("folderId", folderId)
        .add("type", type)
        .add("ext", type)
        .add("lastModifiedDate", lastModifiedDate)
        .add("name", name)
        .upload(AndroidSchedulers.mainThread()) { progress ->
            val percent = progress.progress //获取当前进度
            val currentSize = progress.currentSize //获取已上传的字节大小
            val totalSize = progress.totalSize //获取要上传的总字节大小
        }
        .asClass(UploadBean1::class.java)
        .subscribe({
            //加载框消失
            dissLoading()
            // The popup is dismissed before this branch runs, so it closes on failure responses
            // too.
            if (it.isIsSuccess) {
                Log.e("分片上传返回成功md5", "uploadchunk: " + it.data.split("/")[7])
                SetMd5(it.data.split("/")[7])
                // The md5 is parsed from the eighth "/"-separated segment, the same way as in
                // uploadchunk. For example, "a/b/c/d/e/f/g/h" gives "h" for both md5 and the
                // event.
                UploadSuccesseventBusData(EventBusData(chunk.toString(), chunks.toString(), it.data.split("/")[7]))
            } else {
                ToastUtils.show(it.msg)
            }
        }, {
            // Dismisses the popup and reports the error. Any exception thrown inside this block is
            // caught and dropped.
            try {
                //加载框消失
                dissLoading()
                Log.e("分片上传返回错误", "uploadchunk: " + it)
                ErrorInfo(it).show()
            } catch (e: Exception) {
            }
        })
}

    //合并分片
    fun chunkmergewj(chunks: Int, contextType: String, ext: String, folderId: Long, md5: String, name: String) {
        // Unlike chunkmerge, this method passes contextType and ext into the request body. A
        // successful merge posts the file id to uploadId and shows a toast. A response without
        // success posts nothing and shows no message.
        RxHttp.postJson(HttpRequest.chunkmerge)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .addAll(Gson().toJson(ChunkMergeRequestBean(chunks, contextType, ext, folderId, md5, name, 0, "")))
            .asClass(ChunKMergeBean::class.java)
            .life(this)
            .subscribe({
                Log.e("合并文件", "文章上传: " + Gson().toJson(it))
                if (it.isIsSuccess) {
                    FbuploadId(it.data.id)
                    ToastUtils.show("文件上传成功")
                }
            }, {
                //失败
                val info = ErrorInfo(it)
                info.show()
            })
    }

    fun getDocPreviewInfo(id : String) {
        // Appends the id as a path segment. For example, id "42" requests getDocPreviewInfo +
        // "/42".
        RxHttp.get(HttpRequest.getDocPreviewInfo+"/"+id)
            .addHeader("token", "Bearer " + SPUtil.getToken(mContext))
            .asClass(DocPreviewInfoBean::class.java)
            .life(this)
            .subscribe({
                // A response without success posts nothing, so wjphot keeps its previous value.
                if(it.isIsSuccess){
                    Log.e("获取文档照片", ": " + Gson().toJson(it))
                        if (it.data != null){
                            wjphot.postValue(it.data)
                        }else{
                            wjphot.postValue(null)
                        }
                }

            }, {
                Log.e("获取文档照片", ": " + it)
               val info = ErrorInfo(it)
                info.show()
            })
    }

}
