/*
 * Uploads one image as a multipart form to HttpRequest.upload and publishes the returned URL
 * through one of two LiveData streams. Callers first pass a Context to
 * PictureUploadViewModel(context), which all five upload methods read for the token header. upload
 * and upload2 take a content Uri and wrap request building in try/catch. uploads, uploads1 and
 * uploads2 take a file path and have no such wrapper. Results go to isUpload (upload, uploads,
 * uploads1) or isUpload2 (upload2, uploads2), so a screen can keep two upload slots apart;
 * failures surface as toasts through ErrorInfo.
 */
package cn.cybevel.doctor.Activity.MyModel.SheZhiModel.ViewModel

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.cybevel.doctor.Bean.ResponseBean.UploadBean
import cn.cybevel.doctor.Network.ErrorInfo
import cn.cybevel.doctor.Network.HttpRequest
import cn.cybevel.doctor.Utils.SPUtil

import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.rxjava.rxlife.life
import com.rxjava.rxlife.ScopeViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.io.File

import rxhttp.RxHttp

/**
 * Each request is bound to this ViewModel's scope through life(this), so pending uploads are
 * disposed when the ViewModel is cleared.
 */
class PictureUploadViewModel : ScopeViewModel(Application()){

    /**
     * Stays null until PictureUploadViewModel(context) is called. That is an ordinary member
     * function, not a constructor, so creating the ViewModel alone leaves this unset.
     */
    private var mContext : Context? = null

    /**
     * 设置上传时读取 token 和文件所用的 Context
     */
    fun PictureUploadViewModel(context: Context){
        mContext = context
    }


    /**
     * Backing stream for upload, uploads and uploads1. Observers receive only the server URL of a
     * successful upload, never a failure message.
     */
    private val _isUpload = MutableLiveData<String>()
    val isUpload: LiveData<String> = _isUpload
    fun upload(file: Uri) {
        try {
            ToastUtils.show("正在上传请等待..")
            // Draws one of 11 values, 0 through 10 inclusive, and sends that same number as bizId,
            // bizType and id; a draw of 7 posts all three fields as 7.
            val bizId = (0..10).random()
            // addPart reads the Uri content through mContext, so the same Context serves both the
            // token lookup and the file read.
            RxHttp.postForm(HttpRequest.upload)
                .addHeader("token", "Bearer ${SPUtil.getToken(mContext)}")
                .addPart(mContext,  "file", file)
                .add("bizId",bizId)
                .add("bizType", bizId)
                .add("id",bizId)
                .add("isSingle", true)
                .upload(AndroidSchedulers.mainThread()) { progress ->
                    //回调所在线程已经切换为主线程，可以安全的操作UI
                    progress.progress //当前进度 0-100
                    progress.currentSize //当前已上传的大小，单位字节
                    progress.totalSize //要上传的总大小，单位字节
                }
                .asClass(UploadBean::class.java).life(this).subscribe({
                    if (it.isIsSuccess){
                        Log.e("图片上传","upload: ${Gson().toJson(it)}")
                        // postValue may be called from any thread and is delivered later on the
                        // main thread. If several posts happen before delivery, only the last one
                        // is kept.
                        _isUpload.postValue(it.data.url)
                        ToastUtils.show("上传成功")
                    }else{
                        ToastUtils.show(it.msg)
                    }
                }, {
                    // Network and parsing errors arrive in this callback, not in the catch below.
                    ErrorInfo(it).show()
                } )
        }catch (e: Exception){
            ErrorInfo(e).show()
        }
    }

    /**
     * Backing stream for upload2 and uploads2, kept separate from isUpload so two image slots can
     * be observed independently.
     */
    private val _isUpload2 = MutableLiveData<String>()
    val isUpload2: LiveData<String> = _isUpload2
    fun upload2(file: Uri) {
        try {
            val bizId = (0..10).random()
            RxHttp.postForm(HttpRequest.upload)
                .addHeader("token", "Bearer ${SPUtil.getToken(mContext)}")
                .addPart(mContext,  "file", file)
                .add("bizId",bizId)
                .add("bizType", bizId)
                .add("id",bizId)
                .add("isSingle", true)
                .upload(AndroidSchedulers.mainThread()) { progress ->
                    //回调所在线程已经切换为主线程，可以安全的操作UI
                    progress.progress //当前进度 0-100
                    progress.currentSize //当前已上传的大小，单位字节
                    progress.totalSize //要上传的总大小，单位字节
                }
                .asClass(UploadBean::class.java).life(this).subscribe({
                    if (it.isIsSuccess){
                        Log.e("图片上传","upload: ${Gson().toJson(it)}")
                        _isUpload2.postValue(it.data.url)
                        ToastUtils.show("上传成功")
                    }else{
                        ToastUtils.show(it.msg)
                    }
                }, {
                    ErrorInfo(it).show()

                } )
            // Unlike upload, the waiting toast is shown only after subscribe returns. If building
            // the request throws, control jumps to the catch and no waiting toast appears.
            ToastUtils.show("正在上传请等待..")
        }catch (e: java.lang.Exception){
            ErrorInfo(e).show()
        }
    }



    /**
     * Sends the same form as upload, but builds the part from a filesystem path via File. There is
     * no try/catch, so an exception while building the request reaches the caller.
     */
    fun uploads(file: String) {
        val bizId = (0..10).random()
        RxHttp.postForm(HttpRequest.upload)
            .addHeader("token", "Bearer ${SPUtil.getToken(mContext)}")
            .addFile("file", File(file))
            .add("bizId",bizId)
            .add("bizType", bizId)
            .add("id",bizId)
            .add("isSingle", true)
            .upload(AndroidSchedulers.mainThread()) { progress ->
                //回调所在线程已经切换为主线程，可以安全的操作UI
                progress.progress //当前进度 0-100
                progress.currentSize //当前已上传的大小，单位字节
                progress.totalSize //要上传的总大小，单位字节
            }
            .asClass(UploadBean::class.java).life(this).subscribe({
                if (it.isIsSuccess){
                    _isUpload.postValue(it.data.url)
                    ToastUtils.show("上传成功")
                }else{
                    ToastUtils.show(it.msg)
                }
            }, {
                ErrorInfo(it).show()
            } )
    }

    fun uploads1(file: String) {
        val bizId = (0..10).random()
        RxHttp.postForm(HttpRequest.upload)
            .addHeader("token", "Bearer ${SPUtil.getToken(mContext)}")
            .addFile("file", File(file))
            .add("bizId",bizId)
            .add("bizType", bizId)
            .add("id",bizId)
            .add("isSingle", true)
            .upload(AndroidSchedulers.mainThread()) { progress ->
                //回调所在线程已经切换为主线程，可以安全的操作UI
                progress.progress //当前进度 0-100
                progress.currentSize //当前已上传的大小，单位字节
                progress.totalSize //要上传的总大小，单位字节
            }
            .asClass(UploadBean::class.java).life(this).subscribe({
                if (it.isIsSuccess){
                    // Assigning value updates observers immediately, and LiveData allows this only
                    // on the main thread. The other methods use postValue instead.
                    _isUpload.value = it.data.url
                    ToastUtils.show("上传成功")
                }else{
                    ToastUtils.show(it.msg)
                }
            }, {
                // Any exception thrown while creating or showing the ErrorInfo is swallowed here,
                // so reporting an error cannot escape the subscriber.
                try {
                    ErrorInfo(it).show()
                } catch (e: Exception) {

                }

            } )
    }

    /**
     * Path-based counterpart of upload2, publishing to isUpload2.
     */
    fun uploads2(file: String) {
        val bizId = (0..10).random()
        RxHttp.postForm(HttpRequest.upload)
            .addHeader("token", "Bearer ${SPUtil.getToken(mContext)}")
            .addFile("file", File(file))
            .add("bizId",bizId)
            .add("bizType", bizId)
            .add("id",bizId)
            .add("isSingle", true)
            .upload(AndroidSchedulers.mainThread()) { progress ->
                //回调所在线程已经切换为主线程，可以安全的操作UI
                progress.progress //当前进度 0-100
                progress.currentSize //当前已上传的大小，单位字节
                progress.totalSize //要上传的总大小，单位字节
            }
            .asClass(UploadBean::class.java).life(this).subscribe({
                if (it.isIsSuccess){
                    _isUpload2.postValue(it.data.url)
                    ToastUtils.show("上传成功")
                }else{
                    ToastUtils.show(it.msg)
                }
            }, {
                try {
                    ErrorInfo(it).show()
                } catch (e: java.lang.Exception) {

                }
            } )
    }

}
