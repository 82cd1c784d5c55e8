/*
 * Exercises one-to-one chat in ChatDetailPageActivity, and the conversation list in
 * MessagePage2Fragment, while driving the V2TIMManager managers straight from the tests. signIn
 * logs in to the app backend and then to IM under the same id. Incoming messages are injected with
 * receiveMessage, and results are read back from the chat RecyclerView and from the conversation
 * list the IM manager reports. Rows are reached through layout, which gives a list a fixed 1080 by
 * 8000 size so its rows are attached and can be found. Outcomes of taps are mostly read from the
 * latest toast.
 */
package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lzy.imagepicker.ui.ImageGridActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;
import cn.cybevel.doctor.Activity.IMModel.ChatDetailPageActivity;
import cn.cybevel.doctor.Activity.MessageModel.MessagePage2Fragment;
import cn.cybevel.doctor.Activity.MessageModel.MessagePageActivity;
import cn.cybevel.doctor.Activity.MyModel.OtherPersonalCenterActivity;
import cn.cybevel.doctor.Activity.MyModel.SheZhiModel.FeedbackPageActivity;
import cn.cybevel.doctor.Activity.PhotoModel.PhotoViewListPageActivity;
import cn.cybevel.doctor.Utils.GetTimeUtil;

/** A8: private chat over the IM stand-in (ChatDetailPageActivity) and the conversation list (MessagePage2Fragment). */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    @Rule
    public final TestRule settles = Backend.settles();

    /**
     * Store whose follows set is checked by the follow test.
     */
    private Store store;
    /**
     * The Robolectric application, used as Context for the chat intents.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        store = Backend.start().store();
        app = RuntimeEnvironment.getApplication();
    }

    /** Signed in to the app and to IM, as MainActivity's appUserInfo leaves it (IM id = user id). */
    private void signIn(String mobile, String userId) throws Exception {
        Backend.signIn(mobile);
        // The IM id equals the app user id, e.g. "1" for 13800000001. An IM login error fails the
        // test through the AssertionError thrown in onError.
        V2TIMManager.getInstance().login(userId, "sig", new V2TIMCallback() {
            @Override public void onSuccess() { }
            @Override public void onError(int code, String desc) { throw new AssertionError(desc); }
        });
    }

    private ChatDetailPageActivity chat(String peer, String name) {
        // Peer IM id and display name go as the id and name extras; the toolbar shows the name.
        Intent i = new Intent(app, ChatDetailPageActivity.class).putExtra("id", peer).putExtra("name", name);
        return Robolectric.buildActivity(ChatDetailPageActivity.class, i).setup().get();
    }

    private static void layout(RecyclerView list) {
        // Without measure and layout the RecyclerView attaches no children, and
        // findViewHolderForAdapterPosition returns null. 8000 px of height leaves room for many
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    private static View row(RecyclerView list, int i) {
        layout(list);
        // A position with no attached row gives a null holder, and reading itemView then throws.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String rowText(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    private static List<V2TIMConversation> conversations() {
        List<V2TIMConversation> out = new ArrayList<>();
        // Asks for up to 100 conversations starting at sequence 0. The list is returned straight
        // after the call, so this relies on the callback having run before getConversationList
        // returns; otherwise it comes back empty.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override public void onSuccess(V2TIMConversationResult r) { out.addAll(r.getConversationList()); }
            @Override public void onError(int code, String desc) { throw new AssertionError(desc); }
        });
        return out;
    }

    private static V2TIMConversation conversation(String peer) {
        // Null when no conversation has that user id, as after a deletion.
        return conversations().stream().filter(c -> peer.equals(c.getUserID())).findFirst().orElse(null);
    }

    private static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Null when the activity started nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void sendsATextAndShowsTheReply() throws Exception {
        signIn("13800000001", "1");
        String peer = "2";
        ChatDetailPageActivity a = chat(peer, "王芳");
        RecyclerView list = a.findViewById(R.id.recycler_chat_detail);
        // The count of history rows already shown, so the new rows are found by offset from it.
        int before = list.getAdapter().getItemCount();
        assertEquals("王芳", ((TextView) a.findViewById(R.id.toolbar_center_tv)).getText().toString());

        // nanoTime makes the text unique, so the last message cannot match one left behind by
        // another test.
        String words = "明天会诊 " + System.nanoTime();
        ((EditText) a.findViewById(R.id.et_chat)).setText(words);
        a.findViewById(R.id.tv_send).performClick();
        assertEquals(before + 1, list.getAdapter().getItemCount());
        // Own messages show in tv_duifang_chat2 and the peer's in tv_duifang_chat, as the two row
        // checks here and below show.
        assertEquals(words, rowText(list, before, R.id.tv_duifang_chat2));
        assertEquals("", ((EditText) a.findViewById(R.id.et_chat)).getText().toString());
        assertEquals(words, conversation(peer).getLastMessage().getTextElem().getText());

        // the peer answers: the new-message listener shows it on the peer's side
        V2TIMManager.getMessageManager().receiveMessage(peer, "王芳", "", V2TIMManager.getMessageManager().createTextMessage("好的"));
        assertEquals(before + 2, list.getAdapter().getItemCount());
        assertEquals("好的", rowText(list, before + 1, R.id.tv_duifang_chat));
    }

    @Test
    public void sendRulesEmptyInputAndIMFailure() throws Exception {
        signIn("13800000001", "1");
        ChatDetailPageActivity a = chat("3", "张伟");
        RecyclerView list = a.findViewById(R.id.recycler_chat_detail);
        int before = list.getAdapter().getItemCount();
        // An empty input is refused with 请输入内容 before anything is sent.
        a.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        // After logout the next send fails in IM. That failed send must add no row, keep the typed
        // text and leave tv_send clickable.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override public void onSuccess() { }
            @Override public void onError(int code, String desc) { }
        });
        ((EditText) a.findViewById(R.id.et_chat)).setText("在吗");
        a.findViewById(R.id.tv_send).performClick();
        assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
        assertEquals(before, list.getAdapter().getItemCount());
        assertEquals("在吗", ((EditText) a.findViewById(R.id.et_chat)).getText().toString());
        assertTrue(a.findViewById(R.id.tv_send).isClickable());
    }

    @Test
    public void sendsAPickedImage() throws Exception {
        signIn("13800000001", "1");
        ChatDetailPageActivity a = chat("2", "王芳");
        // no camera/storage permission: asks for it
        a.findViewById(R.id.iv_image).performClick();
        // Without camera and storage permission the tap only toasts this hint.
        assertEquals("请打开相机权限，否则上传头像功能无法使用", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        a.findViewById(R.id.iv_image).performClick();
        // btn_xiangce in the chooser dialog starts ImageGridActivity for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_xiangce).performClick();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());

        File png = Backend.picture("pick.png");
        RecyclerView list = a.findViewById(R.id.recycler_chat_detail);
        int before = list.getAdapter().getItemCount();
        ((EditText) a.findViewById(R.id.et_chat)).setText("草稿");
        // Backend.pick answers that pick request with png. Text was typed first, to show the image
        // send leaves the draft alone.
        Backend.pick(a, pick, png);
        assertEquals("图片成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, list.getAdapter().getItemCount());
        // the typed, unsent text stays
        assertEquals("草稿", ((EditText) a.findViewById(R.id.et_chat)).getText().toString());
        V2TIMMessage last = conversation("2").getLastMessage();
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, last.getElemType());
        // The sent IM image element keeps the local file path.
        assertEquals(png.getAbsolutePath(), last.getImageElem().getPath());

        // tapping my image previews it
        row(list, before).findViewById(R.id.iv2_duifang_chat).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(PhotoViewListPageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(png.getAbsolutePath(), preview.getStringArrayListExtra("imageurs").get(0));
    }

    @Test
    public void followsThePeerFromTheChat() throws Exception {
        // Starting without the key 1>3 makes the label begin at +关注.
        store.follows.remove("1>3");
        signIn("13800000001", "1");
        ChatDetailPageActivity a = chat("3", "张伟");
        TextView follow = a.findViewById(R.id.toolbar_right_tv);
        // The label is waited for rather than read at once, since the follow state must show
        // before the click is meaningful.
        Backend.waitUntil("the follow state", () -> follow.getText().toString().equals("+关注"));
        follow.performClick();
        Backend.waitUntil("the follow", () -> follow.getText().toString().equals("已关注"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertTrue(store.follows.contains("1>3"));

        follow.performClick();
        Backend.waitUntil("the unfollow", () -> follow.getText().toString().equals("+关注"));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertFalse(store.follows.contains("1>3"));
    }

    @Test
    public void reportsThePeerAndOpensTheirProfile() throws Exception {
        signIn("13800000001", "1");
        String peer = "3";
        // Receiving a message before the chat opens makes the last row the peer's, carrying the
        // peer avatar iv_head_chat_detil1.
        V2TIMManager.getMessageManager().receiveMessage(peer, "张伟", "", V2TIMManager.getMessageManager().createTextMessage("您好"));
        ChatDetailPageActivity a = chat(peer, "张伟");
        // toolbar_right_tv4 opens FeedbackPageActivity to report the peer.
        a.findViewById(R.id.toolbar_right_tv4).performClick();
        assertEquals(FeedbackPageActivity.class.getName(), started(a));

        RecyclerView list = a.findViewById(R.id.recycler_chat_detail);
        row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.iv_head_chat_detil1).performClick();
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(OtherPersonalCenterActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(peer, profile.getStringExtra("id"));
    }

    private RecyclerView conversationList(MessagePageActivity a) {
        ((ViewPager) a.findViewById(R.id.vp_message)).setCurrentItem(1);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessagePage2Fragment) {
                return f.requireView().findViewById(R.id.recycler_chat);
            }
        }
        throw new AssertionError("no conversation list");
    }

    @Test
    public void messageTimesAreLabelledByCalendarDay() {
        Calendar earlier = Calendar.getInstance();
        earlier.set(Calendar.YEAR, 2020); // a leap year, so today's month and day exist in it
        // For another year the label is month and day, then HH:mm with no year; Calendar months
        // start at 0, hence +1. A time on 5 March at 09:30 gives 3月5日09:30.
        assertEquals((earlier.get(Calendar.MONTH) + 1) + "月" + earlier.get(Calendar.DAY_OF_MONTH) + "日"
                + new SimpleDateFormat("HH:mm").format(earlier.getTime()), GetTimeUtil.getTime((int) (earlier.getTimeInMillis() / 1000)));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // A time one calendar day back gets the 昨天 prefix.
        assertTrue(GetTimeUtil.getTime((int) (yesterday.getTimeInMillis() / 1000)).startsWith("昨天"));
    }

    @Test
    public void conversationListShowsChatsAndOpensOne() throws Exception {
        signIn("13800000002", "2");
        V2TIMManager.getMessageManager().receiveMessage("3", "张伟", "", V2TIMManager.getMessageManager().createTextMessage("病例已发"));
        MessagePageActivity a = Robolectric.buildActivity(MessagePageActivity.class).setup().get();
        RecyclerView list = conversationList(a);
        // Waits until the list shows as many rows as IM reports conversations.
        Backend.waitUntil("the conversations", () -> list.getAdapter().getItemCount() == conversations().size());
        View row = rowNamed(list, "张伟");
        assertEquals("病例已发", ((TextView) row.findViewById(R.id.tv_ly_chat)).getText().toString());

        // Tapping a row opens the chat with the peer's id and name as extras.
        row.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ChatDetailPageActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("id"));
        assertEquals("张伟", open.getStringExtra("name"));
    }

    @Test
    public void loadMoreBringsEachPageOfConversationsThenStops() throws Exception {
        // A fresh IM id per run keeps the conversation set to the 120 made here.
        signIn("13800000001", "pages" + System.nanoTime());
        for (int i = 0; i < 120; i++) {
            V2TIMManager.getMessageManager().receiveMessage("p" + i, "医生" + i, "", V2TIMManager.getMessageManager().createTextMessage("你好"));
        }
        MessagePageActivity a = Robolectric.buildActivity(MessagePageActivity.class).setup().get();
        RecyclerView list = conversationList(a);
        SmartRefreshLayout more = (SmartRefreshLayout) list.getParent();
        // Conversations arrive in pages of 55: 55, then 110, then the remaining 10 give 120.
        Backend.waitUntil("the first page", () -> list.getAdapter().getItemCount() == 55);
        more.autoLoadMore();
        Backend.waitUntil("the second page", () -> list.getAdapter().getItemCount() == 110);
        more.autoLoadMore();
        Backend.waitUntil("the last page", () -> list.getAdapter().getItemCount() == 120);
        // nothing more to load: the pull ends, and a later pull is taken again
        assertTrue(more.autoLoadMore());
        assertTrue(more.autoLoadMore());
        // Neither extra pull added rows.
        assertEquals(120, list.getAdapter().getItemCount());
    }

    @Test
    public void longPressDeletesAConversation() throws Exception {
        signIn("13800000003", "3");
        V2TIMManager.getMessageManager().receiveMessage("1", "李明", "", V2TIMManager.getMessageManager().createTextMessage("收到"));
        MessagePageActivity a = Robolectric.buildActivity(MessagePageActivity.class).setup().get();
        RecyclerView list = conversationList(a);
        Backend.waitUntil("the conversations", () -> list.getAdapter().getItemCount() == conversations().size());
        int before = conversations().size();
        rowNamed(list, "李明").performLongClick();
        // The long press opens a dialog; its decor view is searched for the 删除 text.
        ViewGroup menu = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(menu, "删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(conversation("1"));
        // The IM list is one shorter and the row is gone from the screen.
        assertEquals(before - 1, conversations().size());
        assertFalse(showsName(list, "李明"));

        // another peer writes: the updated list must not bring the deleted conversation back
        String words = "稍后联系 " + System.nanoTime();
        V2TIMManager.getMessageManager().receiveMessage("2", "王芳", "", V2TIMManager.getMessageManager().createTextMessage(words));
        // Waits until 王芳's row shows the new text, then checks that 李明 is still absent.
        Backend.waitUntil("王芳's message", () -> showsName(list, "王芳")
                && ((TextView) rowNamed(list, "王芳").findViewById(R.id.tv_ly_chat)).getText().toString().equals(words));
        assertFalse(showsName(list, "李明"));
    }

    /**
     * Lays the list out, then scans only attached children. Returns null when no row bears the
     * name.
     */
    private static View rowNamed(RecyclerView list, String name) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.tv_nickname_chat);
            if (t != null && t.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean showsName(RecyclerView list, String name) {
        return rowNamed(list, name) != null;
    }

    /**
     * Depth-first search. Returns the performClick result of the first TextView whose text
     * matches; if that click returns false, the search goes on to later children.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
