/*
 * Receives Aliyun push callbacks as an AliyunMessageIntentService. Most callbacks only log what
 * arrived, while the two click callbacks start screens. When a notification with an action is
 * opened, its extraMap string is parsed as JSON. The "type" field picks a target activity, and the
 * id from the matching key goes in as the "id" or "orderNo" extra. A click without an action opens
 * the message page. The two builder methods wrap a message in a PendingIntent aimed at a service.
 */
package cn.cybevel.doctor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.cybevel.doctor.Activity.HomeModel.ArticleDetailActivity;
import cn.cybevel.doctor.Activity.LiveModel.HuiYiDetailPageNewsPageActivity;
import cn.cybevel.doctor.Activity.MessageModel.MessagePageActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.OrderDetActivity;
import cn.cybevel.doctor.Activity.MyModel.JiFenModel.Activity.PointsDetailsActivity;
import cn.cybevel.doctor.Activity.MyModel.RefreshRenZhengPageActivity;
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingDetail.ShiPingDetailPageActivity;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

import org.json.JSONObject;

public class MyMessageIntentService extends AliyunMessageIntentService {



    private static final String REC_TAG = "我创建的";

    /**
     * These arrival callbacks only log the title and content; they start nothing.
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.e(REC_TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        Log.e(REC_TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }

    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.e(REC_TAG, "onNotificationOpened ： " + " : " + title + " : " + summary + " : " + extraMap);

        // Any parse failure, such as an extraMap that is not a JSON object, is caught at the end,
        // so the tap is only logged and no screen opens.
        try {
            Log.e(REC_TAG, "onNotificationOpened ： extraMap  : " + extraMap);
            JSONObject jsonObject = new JSONObject(extraMap);
            // optString returns an empty string for a missing key, so a payload without "type"
            // matches no case and nothing starts.
            String type = jsonObject.optString("type");
            Log.e(REC_TAG, "onNotificationOpened ： type  : " + type);
            String videoId,articleId,idParams,orderNo,meetingId,courseId,meetingType;
            Intent intent;
            switch (type){
                // All three video types share one route: e.g. {"type":"VIDEO_PUSH","videoId":"42"}
                // opens the video detail screen with id "42".
                case "VIDEO_COMMENTS":
                case "VIDEO_AUDIT":
                case "VIDEO_PUSH":
                    videoId = jsonObject.optString("videoId");
                    Log.e(REC_TAG, "onNotificationOpened ： videoId  : " + videoId);

                    intent = new Intent(this, ShiPingDetailPageActivity.class);
                    intent.putExtra("id",videoId);
                    // The context here is a service, not an activity, so without
                    // FLAG_ACTIVITY_NEW_TASK startActivity throws instead of opening the screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;

                case "ARTICLE_COMMENTS":
                case "ARTICLE_AUDIT":
                case "ARTICLE_PUSH":
                    // A missing articleId becomes an empty string, so the article screen still
                    // opens but with an empty id.
                    articleId = jsonObject.optString("articleId");
                    Log.e(REC_TAG, "onNotificationOpened ： articleId  : " + articleId);

                    intent = new Intent(this, ArticleDetailActivity.class);
                    intent.putExtra("id",articleId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;

                case "MEETING_LIVE_PUSH":
                    // 以下分支各自捕获异常，只记录日志
                    try {
                        meetingType = jsonObject.optString("meetingType");
                        Log.e(REC_TAG, "onNotificationOpened ： meetingType  : " + meetingType);
                        // meetingType "0" reads courseId and "1" reads meetingId; both open the
                        // same meeting screen under "id", and any other value opens nothing.
                        if ("0".equals(meetingType)){
                            courseId = jsonObject.optString("courseId");
                            intent = new Intent(this, HuiYiDetailPageNewsPageActivity.class);
                            intent.putExtra("id",courseId);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        if ("1".equals(meetingType)){
                            meetingId = jsonObject.optString("meetingId");
                            intent = new Intent(this, HuiYiDetailPageNewsPageActivity.class);
                            intent.putExtra("id",meetingId);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                        Log.e("", "onNotificationOpened: "+e );
                    }
                    break;

                case "ORDER_SHIP":
                    try {
                        idParams = jsonObject.optString("idParams");
                        // idParams holds a second JSON object encoded as a string, e.g.
                        // "{\"orderNo\":\"A1\"}" yields orderNo "A1"; if it is missing, parsing
                        // the empty string throws and the inner catch only logs it.
                        JSONObject jsonObject2 = new JSONObject(idParams);
                        orderNo = jsonObject2.optString("orderNo");
                        intent = new Intent(this, OrderDetActivity.class);
                        intent.putExtra("orderNo",orderNo);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("", "onNotificationOpened: "+e );
                    }
                    break;

                case "INTEGRAL_WITHDRAWAL":
                    // The points and certification screens take no extras; the type alone picks
                    // them.
                    try {
                        intent = new Intent(this, PointsDetailsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Log.e("", "onNotificationOpened: "+e );
                    }
                    break;

                case "JOB_CERT":
                    try {
                        intent = new Intent(this, RefreshRenZhengPageActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Log.e("", "onNotificationOpened: "+e );
                    }
                    break;

            }
        } catch (Exception e) {
            // Reached for malformed JSON or for a failed start outside the per-case catches, so
            // one bad payload only produces a log line.
            Log.e("", "onNotificationOpened: 报错了"+e );
        }
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.e(REC_TAG, "onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);

        try {
            // Starting the message page is wrapped so that a failure never escapes the callback;
            // the failure is not logged.
            Intent intent = new Intent(this, MessagePageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }

    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.e(REC_TAG, "onNotificationRemoved ： " + messageId);
    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.e(REC_TAG, "onNotificationReceivedInApp ： " + " : " + title + " : " + summary + "  " + extraMap +
                " : " + openType + " : " + openActivity + " : " + openUrl);
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse one PendingIntent and
     * replace its extras with the newest message, so only the latest message is carried.
     */
    public PendingIntent buildClickContent(Context context, CPushMessage message) {
        Intent intent = new Intent();
        intent.setAction("your notification click action");
        intent.putExtra("message key", message);

        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Its intent has the same action and request code as the one in buildClickContent, so both
     * methods resolve to the same PendingIntent.
     */
    public PendingIntent buildDeleteContent(Context context, CPushMessage message) {
        Intent intent = new Intent();
        intent.setAction("your notification click action");
        intent.putExtra("message key", message);

        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
