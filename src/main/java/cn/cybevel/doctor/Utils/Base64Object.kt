package cn.cybevel.doctor.Utils

import android.util.Base64

/** Base64 of a UTF-8 string, one line, for the tenant and Basic auth headers. */
object Base64Object {
    fun stringToBase64(s: String): String =
        Base64.encodeToString(s.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
}
