/*
 * Wraps Android SharedPreferences in static helpers that read, write and remove values in one
 * private preferences file named by APPNAME. Every method opens that file itself from the Context
 * it is given, so no state is held between calls and any Context of the app reaches the same data.
 * Writers go through an Editor and commit synchronously, so the value is saved before the call
 * returns. The named getters each call the two-argument getString with a fixed key, so they return
 * an empty string rather than null when nothing was stored.
 */
package cn.cybevel.doctor.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {

    //SharedPreferences 文件名
    public static final String APPNAME = "doctor";

    public static void putString(Context mContext, String key, String value) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(APPNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putString(key, value);
        // commit() blocks the calling thread until the write finishes, and the success flag it
        // returns is ignored here. A null value removes the key, so a later getString(key) yields
        // "".
        edit.commit();
    }



    public static void clearSp(Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(APPNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        // Removes every key in the file at once, including the token and account keys read below,
        // not only the keys this class names.
        edit.clear();
        edit.commit();
    }

    public static String getString(Context mContext, String key) {
        // Any exception is swallowed and reported as "", so callers cannot tell a failure from a
        // missing key. This includes a null Context, or a key holding a non-string value, which
        // makes getString throw ClassCastException.
        try {
            SharedPreferences mSharedPreferences = mContext.getSharedPreferences(APPNAME, Context.MODE_PRIVATE);
            return mSharedPreferences.getString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static void putInt(Context mContext, String key, int value) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(APPNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public static int getInt(Context mContext, String key) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(APPNAME, Context.MODE_PRIVATE);
        // With a default of 0, a stored 0 and an absent key look the same. Unlike getString(key),
        // this has no catch, so a key holding another type throws.
        return mSharedPreferences.getInt(key, 0);
    }

    public static void putBoolean(Context mContext, String key, boolean value) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(APPNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public static boolean getBoolean(Context mContext, String key, boolean defValue) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(APPNAME, Context.MODE_PRIVATE);
        // The caller chooses the default, so getBoolean(ctx, k, false) returns false until
        // putBoolean stores true.
        return mSharedPreferences.getBoolean(key, defValue);
    }

    public static String getString(Context mContext, String key, String defValue) {
        // Unlike the two-argument overload, this neither catches exceptions nor fixes the default
        // to "". Passing null as defValue can therefore return null for an absent key.
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(APPNAME, Context.MODE_PRIVATE);
        return mSharedPreferences.getString(key, defValue);
    }


    //登陆账号
    public static String getUserPhone(Context mContext) {
        // Each key-named getter below delegates the same way, so getToken, for example, returns ""
        // until something is stored under "token".
        return getString(mContext, "userPhone");
    }

    //userToken
    public static String getToken(Context mContext) {
        return getString(mContext, "token");
    }

    public static String getrefreshToken(Context mContext) {
        return getString(mContext, "refreshToken");
    }

    public static String gettokenType(Context mContext) {
        return getString(mContext, "tokenType");
    }


    //用户id
    public static String getUserId(Context mContext) {
        return getString(mContext, "userId");
    }

    //医生姓名

    public static String getName(Context mContext) {
        return getString(mContext, "name");
    }

    //医生头像

    public static String getAvatar(Context mContext) {
        return getString(mContext, "avatar");
    }

    //医生照片

    public static String getPhotoUrl(Context mContext) {
        return getString(mContext, "photoUrl");
    }

    //医生简介

    public static String getintroduce(Context mContext) {
        return getString(mContext, "introduce");
    }

    //医生性别

    public static String getgender(Context mContext) {
        return getString(mContext, "gender");
    }

    //城市

    public static String getcity(Context mContext) {
        return getString(mContext, "city");
    }

    //工作描述

    public static String getworkDescribe(Context mContext) {
        return getString(mContext, "workDescribe");
    }

    //医生是否认证

    public static String getisCertification(Context mContext) {
        // Certification and real-name flags are kept as strings, so callers compare text rather
        // than booleans, and an unset flag reads as "".
        return getString(mContext, "isCertification");
    }

    //医生是否实名

    public static String getisRealName(Context mContext) {
        return getString(mContext, "isRealName");
    }

    //邀请码

    public static String getinvitationCode(Context mContext) {
        return getString(mContext, "invitationCode");
    }

    //能开处方的板块id

    public static String getbkidall(Context mContext) {
        return getString(mContext, "bkidall");
    }

    //是否签订合同

    public static String getisyhxy(Context mContext) {
        return getString(mContext, "isyhxy");
    }

    //搜索历史记录

    public static String getSearch(Context mContext) {
        // Search history is a single string under one key, and any structure inside it is left to
        // callers.
        return getString(mContext, "search");
    }

   //上传图片的问题描述

    public static String getfilename(Context mContext) {
        return getString(mContext, "filename");
    }

   //清除账号

    public static void clearuserPhone(Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(APPNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        // Removes only this key and leaves the rest of the file, unlike clearSp.
        edit.remove("userPhone");
        edit.commit();
    }

    //清除工作描述

    public static void clearworkDescribe(Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(APPNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.remove("workDescribe");
        edit.commit();
    }

    //清除密码
    public static void clearPasswordstring(Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(APPNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.remove("password");
        edit.commit();
    }

    //清除token
    public static void clearTokenString(Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(APPNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        // Only "token" is removed, so "refreshToken" and "tokenType" remain and their getters keep
        // returning the old values.
        edit.remove("token");
        edit.commit();
    }


    //是否是第一次登陆
    public static String getisFirst(Context mContext) {
        return getString(mContext, "isFirst");
    }

    //是否关注板块
    public static String getFowllowBanKuai(Context mContext) {
        return getString(mContext, "isFowllowBanKuai");
    }

    public static String getpayPassword(Context mContext) {
        return getString(mContext, "payPassword");
    }




    public static String getXiaoMiRegId(Context mContext) {
        // Like the getters above, this reads one fixed key and returns "" if no id has been
        // stored.
        return getString(mContext, "XiaoMiRegId");
    }

    public static String getVivoRegId(Context mContext) {
        return getString(mContext, "VivoRegId");
    }

    public static String getOPPORegId(Context mContext) {
        return getString(mContext, "OPPORegId");
    }

    public static String getworkUnit(Context mContext) {
        return getString(mContext, "workUnit");
    }


    public static String getpushService(Context mContext) {
        return getString(mContext, "pushService");
    }

}
