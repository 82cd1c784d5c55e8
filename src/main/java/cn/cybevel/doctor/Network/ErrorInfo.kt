package cn.cybevel.doctor.Network

import com.google.gson.JsonParseException
import com.hjq.toast.ToastUtils
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException

/** A failed request's error as a message for the user; show() toasts it. */
class ErrorInfo(throwable: Throwable?) {
    val errorMsg: String = when (throwable) {
        is UnknownHostException -> "当前无网络，请检查你的网络设置"
        is ConnectException -> "网络不给力，请稍后再试"
        is InterruptedIOException -> "连接超时，请稍后再试"
        is JsonParseException -> "数据解析失败，请稍后再试"
        else -> throwable?.message?.takeIf { it.isNotBlank() } ?: "请求失败，请稍后再试"
    }

    fun show() = ToastUtils.show(errorMsg)
}
