package cn.cybevel.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Store;
import cn.cybevel.doctor.Activity.FaBuModel.FaBuShiPingPageActivity;
import cn.cybevel.doctor.Activity.FaBuModel.PostEndActivity;
import cn.cybevel.doctor.Activity.FaBuModel.PostNewsArtActivity;
import cn.cybevel.doctor.Activity.FaBuModel.PostTaoLunPageActivity;
import cn.cybevel.doctor.Activity.HomeModel.XueShuQuanFragment;
import cn.cybevel.doctor.Activity.LoginModel.LoginPageActivity;
import cn.cybevel.doctor.Activity.MyModel.ProfessionVerifyActivity;
import cn.cybevel.doctor.Activity.PhotoModel.PhotoViewListPageActivity;
import cn.cybevel.doctor.Activity.ShiPingModel.ShiPingFragment;
import cn.cybevel.doctor.Network.HttpRequest;
import cn.cybevel.doctor.Utils.SPUtil;
import cn.cybevel.doctor.Views.RichEditor;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** A13: posting an article (editor, images, document), a discussion, a video with its cover; editing; plate and copyright. */
@RunWith(RobolectricTestRunner.class)
public class PostingJobsTest {
    /**
     * The rule comes from Backend and wraps every test method in this class.
     */
    @Rule
    public final TestRule settles = Backend.settles();

    private Application app;
    private Store store;
    /**
     * Key snapshots taken before each test; posted() compares against them to find what the test
     * added.
     */
    private Set<String> articlesBefore, videosBefore;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        store = Backend.start().store();
        // Copied into a HashSet because keySet() is a live view of the map: an uncopied snapshot
        // would grow with every post, and posted() would then never find the new entry.
        articlesBefore = new HashSet<>(store.articles.keySet());
        videosBefore = new HashSet<>(store.videos.keySet());
        // Grants camera and storage permissions up front, for the tests that pick pictures,
        // documents and clips.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void removeWhatWasPosted() {
        // retainAll on a key set removes the entries from the map itself, so entries a test added
        // disappear. Existing entries that a test changed are not reverted here, which is why the
        // editing tests restore them in their own finally blocks.
        store.articles.keySet().retainAll(articlesBefore);
        store.videos.keySet().retainAll(videosBefore);
    }

    private JsonObject posted(java.util.Map<String, JsonObject> all, Set<String> before) {
        // Returns the value under the first key missing from the snapshot, or null when nothing
        // was added. If several entries were added, the one returned depends on the map's
        // iteration order, so the discussion test also checks that exactly one article was added.
        return all.entrySet().stream().filter(e -> !before.contains(e.getKey())).map(java.util.Map.Entry::getValue).findFirst().orElse(null);
    }

    private void signInCertified() throws Exception {
        // Setting both flags to "1" lets the post buttons skip both certification dialogs;
        // postingIsForSignedInCertifiedUsersOnly shows what "0" does instead.
        Backend.signIn("13800000001");
        SPUtil.putString(app, "isRealName", "1");
        SPUtil.putString(app, "isCertification", "1");
    }

    /** What the user types into the rich-text editor page reaches the app through its callback. */
    private static void type(RichEditor editor, String html) {
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode(html));
    }

    private static void pickPlate(Activity a, String name) {
        a.findViewById(R.id.tv_xzbk).performClick();
        // The plate list opens in a PopupWindow, taken here as the latest one the application
        // shadow recorded.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = pop.getContentView().findViewById(R.id.pop_recyclerView);
        // The plate list loads asynchronously; the helper waits until exactly five plates are
        // listed before looking for the name.
        Backend.waitUntil("the plates", () -> list.getAdapter().getItemCount() == 5);
        // Clicks the first of the five rows whose label equals the name. If no row matches,
        // nothing is clicked and the assertion below fails because the label keeps its old text.
        for (int i = 0; i < 5; i++) {
            View row = ProjectJobsTest.row(list, i);
            if (((TextView) row.findViewById(R.id.tv1_pop_section_item)).getText().toString().equals(name)) {
                row.performClick();
                break;
            }
        }
        // Success shows as the page's plate label changing to the picked name.
        assertEquals(name, ((TextView) a.findViewById(R.id.tv_xzbk)).getText().toString());
    }

    /** Publish, then pick 原创 in the copyright popup and send. */
    private static void publishAsOriginal(Activity a) {
        a.findViewById(R.id.toolbar_right_tv4).performClick();
        Dialog copyright = ShadowDialog.getLatestDialog();
        copyright.findViewById(R.id.ll_yuanchuang).performClick();
        copyright.findViewById(R.id.tv_send).performClick();
    }

    /** Picks one picture from the album through the app's camera/album dialog and the image picker. */
    private void pickPicture(Activity a, File png) {
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_xiangce).performClick();
        // The album picker must be started for a result with request code 100; Backend.pick then
        // answers that request with the given file.
        ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(100, picker.requestCode);
        Backend.pick(a, picker.intent, png);
    }

    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // getNextStartedActivity takes the intent off the shadow's queue, so two calls in a row
        // see two different starts. Returns null when nothing was started.
        return i == null ? null : i.getComponent().getClassName();
    }

    /**
     * Lets the parts of an upload all reach the stand-in, and their answers come back, while the main
     * thread is busy: each answer then waits for the main thread with the others.
     */
    private void partsFinishWhileTheMainThreadIsBusy(BooleanSupplier allAtTheStandIn) throws InterruptedException {
        // Polls for at most 30 s. If the condition never holds, the loop just ends without
        // failing; the caller's next waitUntil reports the failure.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            // The condition reads the store's collections while holding the store's monitor.
            synchronized (store) {
                if (allAtTheStandIn.getAsBoolean()) break;
            }
            // Sleeps 10 ms between checks so the upload threads can run.
            Thread.sleep(10);
        }
        // The answers come back meanwhile; the main thread runs none of them yet.
        Thread.sleep(500);
    }

    /** A file of the given size in the app's cache: more than 20 MB makes three 10 MB chunks. */
    private File file(String name, int size) throws Exception {
        // Placed in the app's cache directory; a test calling this twice with one name rewrites
        // the same file.
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes size zero bytes. For example, 20 * 1024 * 1024 + 100 = 20,971,620 bytes gives
            // two full 10,485,760-byte chunks and a third of 100 bytes, which is why the tests
            // wait for a chunk list of size 3.
            out.write(new byte[size]);
        }
        return f;
    }

    @Test
    public void thePostButtonOffersAnArticleOrADiscussion() throws Exception {
        signInCertified();
        // MainActivity is fully set up so its XueShuQuanFragment, which holds the post button, has
        // a view.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View fab = ProjectJobsTest.fragment(main, XueShuQuanFragment.class).requireView().findViewById(R.id.iv_fabu);

        // Each click on the same button shows a fresh choice dialog; tvfbwz leads to the article
        // page and tvtl to the discussion page.
        fab.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvfbwz).performClick();
        assertEquals(PostNewsArtActivity.class.getName(), started(main));

        fab.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvtl).performClick();
        assertEquals(PostTaoLunPageActivity.class.getName(), started(main));
    }

    @Test
    public void postingIsForSignedInCertifiedUsersOnly() throws Exception {
        // No signIn call comes before this, and the click leads to the login page rather than a
        // dialog.
        MainActivity visitor = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProjectJobsTest.fragment(visitor, XueShuQuanFragment.class).requireView().findViewById(R.id.iv_fabu).performClick();
        assertEquals(LoginPageActivity.class.getName(), started(visitor));

        Backend.signIn("13800000003");
        // With both flags "0", the first dialog asks for 实名认证; its btn_p only dismisses it.
        SPUtil.putString(app, "isRealName", "0");
        SPUtil.putString(app, "isCertification", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View fab = ProjectJobsTest.fragment(main, XueShuQuanFragment.class).requireView().findViewById(R.id.iv_fabu);
        fab.performClick();
        Dialog realName = ShadowDialog.getLatestDialog();
        assertEquals("认证提醒", ((TextView) realName.findViewById(R.id.tishi1)).getText().toString());
        assertTrue(((TextView) realName.findViewById(R.id.tishi2)).getText().toString().contains("实名认证"));
        assertNotNull(realName.findViewById(R.id.btn_p));
        realName.findViewById(R.id.btn_p).performClick();
        assertFalse(realName.isShowing());

        // The flags are read when the button is clicked, not when the activity is built, so
        // changing one here changes the next dialog without rebuilding MainActivity.
        SPUtil.putString(app, "isRealName", "1");
        fab.performClick();
        Dialog job = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) job.findViewById(R.id.tishi2)).getText().toString().contains("职业认证"));
        // On the 职业认证 reminder, btn_n opens ProfessionVerifyActivity.
        job.findViewById(R.id.btn_n).performClick();
        assertEquals(ProfessionVerifyActivity.class.getName(), started(main));

        // The video tab's post button has the same gate.
        ProjectJobsTest.fragment(main, ShiPingFragment.class).requireView().findViewById(R.id.iv_fabusp).performClick();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tishi2)).getText().toString().contains("职业认证"));
        // isCertification "2" passes the video gate as well as "1" does.
        SPUtil.putString(app, "isCertification", "2");
        ProjectJobsTest.fragment(main, ShiPingFragment.class).requireView().findViewById(R.id.iv_fabusp).performClick();
        assertEquals(FaBuShiPingPageActivity.class.getName(), started(main));
    }

    @Test
    public void publishingARichTextArticle() throws Exception {
        signInCertified();
        PostNewsArtActivity page = Robolectric.buildActivity(PostNewsArtActivity.class).setup().get();
        // A page opened without an "id" extra is in new-article mode, titled 发布文章.
        assertEquals("发布文章", ((TextView) page.findViewById(R.id.toolbar_center_tv)).getText().toString());
        ((EditText) page.findViewById(R.id.et_title)).setText("房颤抗凝的要点");
        RichEditor editor = page.findViewById(R.id.mEditor);
        // Bold is switched on before typing, yet the stored content is expected to be exactly the
        // HTML the editor reported.
        page.findViewById(R.id.button_bold).performClick();
        type(editor, "<b>抗凝</b>前先评估出血风险。");
        pickPlate(page, "心血管");

        publishAsOriginal(page);

        // The page finishes itself after success and starts PostEndActivity.
        Backend.waitUntil("the post-success page", page::isFinishing);
        assertEquals(PostEndActivity.class.getName(), started(page));
        JsonObject a = posted(store.articles, articlesBefore);
        assertEquals("房颤抗凝的要点", a.get("title").getAsString());
        assertEquals("<b>抗凝</b>前先评估出血风险。", a.get("content").getAsString());
        // Traced by these tests, 心血管 stores plateId "1", 科研论文 "4" and 病例讨论 "5"; 原创 stores
        // disclaimer "3"; type "0" marks an article and "1" a discussion.
        assertEquals("1", a.get("plateId").getAsString());
        assertEquals("3", a.get("disclaimer").getAsString());
        assertEquals("0", a.get("type").getAsString());
    }

    @Test
    public void anArticleNeedsTitleBodyPlateAndACopyrightChoice() throws Exception {
        signInCertified();
        PostNewsArtActivity page = Robolectric.buildActivity(PostNewsArtActivity.class).setup().get();
        View publish = page.findViewById(R.id.toolbar_right_tv4);
        publish.performClick();
        assertEquals("请输入文章标题", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.et_title)).setText("标题");
        publish.performClick();
        assertEquals("请输入文章内容", ShadowToast.getTextOfLatestToast());

        type(page.findViewById(R.id.mEditor), "正文");
        publish.performClick();
        assertEquals("请选择发布版块", ShadowToast.getTextOfLatestToast());

        pickPlate(page, "儿科");
        publish.performClick();
        Dialog copyright = ShadowDialog.getLatestDialog();
        // Sending with no row chosen only toasts 请选择; the dialog stays open and nothing is posted.
        copyright.findViewById(R.id.tv_send).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        // Ticking 原创 and unticking it again leaves nothing chosen.
        copyright.findViewById(R.id.ll_yuanchuang).performClick();
        copyright.findViewById(R.id.ll_yuanchuang).performClick();
        copyright.findViewById(R.id.tv_send).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        assertTrue(copyright.isShowing());
        assertFalse(page.isFinishing());
        assertEquals(null, posted(store.articles, articlesBefore));

        // The copyright note opens from the popup.
        int before = ShadowDialog.getShownDialogs().size();
        copyright.findViewById(R.id.tv_addbanquan).performClick();
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void insertingAPictureIntoTheArticleUploadsIt() throws Exception {
        signInCertified();
        PostNewsArtActivity page = Robolectric.buildActivity(PostNewsArtActivity.class).setup().get();
        RichEditor editor = page.findViewById(R.id.mEditor);
        // Reports the editor page as loaded through its WebViewClient before anything is inserted
        // into it.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/");

        // Counts files first, so the wait below expects exactly one new upload.
        int files = store.files.size();
        page.findViewById(R.id.button_image).performClick();
        pickPicture(page, Backend.picture("ecg.png"));

        Backend.waitUntil("the upload", () -> store.files.size() == files + 1);
        // String.valueOf turns a null result, when no script has run yet, into "null" instead of
        // throwing.
        Backend.waitUntil("the picture goes into the editor", () -> String.valueOf(shadowOf(editor).getLastEvaluatedJavascript()).contains("insertHTML"));
    }

    @Test
    public void attachingADocumentUploadsItInChunksAndInsertsItsPages() throws Exception {
        signInCertified();
        PostNewsArtActivity page = Robolectric.buildActivity(PostNewsArtActivity.class).setup().get();
        RichEditor editor = page.findViewById(R.id.mEditor);
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/");
        page.findViewById(R.id.button_wenjian).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(page).getNextStartedActivityForResult();
        // The document button asks the system for content with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());

        // 20,971,620 bytes, which splits into three chunks as worked out in file().
        File pdf = file("指南.pdf", 20 * 1024 * 1024 + 100);
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // The chunk upload starts 1 s after the split, which runs off the main thread.
        Backend.waitUntil("the split", () -> page.getHandlers().hasMessages(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        partsFinishWhileTheMainThreadIsBusy(() -> store.chunks.values().stream().anyMatch(c -> c.size() == 3));

        // The merged document must be a stored file of type pdf whose size equals the whole file,
        // 20,971,620 bytes.
        Backend.waitUntil("the merged document", () -> store.files.values().stream()
                .anyMatch(f -> f.get("type").getAsString().equals("pdf") && f.get("size").getAsInt() == pdf.length()));
        // Its preview, a page image, goes into the article.
        Backend.waitUntil("the page in the editor", () -> String.valueOf(shadowOf(editor).getLastEvaluatedJavascript()).contains("-page"));

        File png = Backend.picture("photo.png");
        page.findViewById(R.id.button_wenjian).performClick();
        chooser = shadowOf(page).getNextStartedActivityForResult();
        // A png through the same button is refused with a toast instead of being uploaded.
        shadowOf(page).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals("只有文本文件才可以上传，请选择正确的格式", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editingMyArticleSavesItInPlace() throws Exception {
        signInCertified();
        // The "id" extra "4" opens the existing article 4 in edit mode, titled 编辑文章.
        PostNewsArtActivity page = Robolectric.buildActivity(PostNewsArtActivity.class,
                new Intent(app, PostNewsArtActivity.class).putExtra("id", "4")).setup().get();
        assertEquals("编辑文章", ((TextView) page.findViewById(R.id.toolbar_center_tv)).getText().toString());
        EditText title = page.findViewById(R.id.et_title);
        Backend.waitUntil("the article loads", () -> title.getText().toString().equals("如何撰写一篇临床研究论文"));
        assertEquals("科研论文", ((TextView) page.findViewById(R.id.tv_xzbk)).getText().toString());
        // The old title is kept so the finally block can put it back; disclaimer is reset to "1"
        // there.
        String old = store.articles.get("4").get("title").getAsString();
        try {
            title.setText("如何撰写临床研究论文（修订）");
            // 原创, 独家, then 原创 again: the last row tapped is the choice.
            page.findViewById(R.id.toolbar_right_tv4).performClick();
            Dialog copyright = ShadowDialog.getLatestDialog();
            // 原创, 独家, 原创 ends on 原创, so disclaimer comes out "3", as in a plain 原创 publish.
            for (int row : new int[] {R.id.ll_yuanchuang, R.id.ll_dujia, R.id.ll_yuanchuang}) copyright.findViewById(row).performClick();
            copyright.findViewById(R.id.tv_send).performClick();
            Backend.waitUntil("saved", page::isFinishing);
            assertEquals("如何撰写临床研究论文（修订）", store.articles.get("4").get("title").getAsString());
            assertEquals("3", store.articles.get("4").get("disclaimer").getAsString());
            // No plate was picked, so the article keeps plate "4", loaded from the store.
            assertEquals("4", store.articles.get("4").get("plateId").getAsString());
            // Nothing new appears in the store: the edit overwrote article 4.
            assertEquals(null, posted(store.articles, articlesBefore));
        } finally {
            store.articles.get("4").addProperty("title", old);
            store.articles.get("4").addProperty("disclaimer", "1");
        }
    }

    @Test
    public void postingADiscussionWithPictures() throws Exception {
        signInCertified();
        PostTaoLunPageActivity page = Robolectric.buildActivity(PostTaoLunPageActivity.class).setup().get();
        type(page.findViewById(R.id.mEditor), "术后第几天开始下地？");
        pickPlate(page, "病例讨论");
        RecyclerView grid = page.findViewById(R.id.recyclerView_xiangce);
        // After i pictures the add cell sits at index i, so clicking row i each time always hits
        // the add cell.
        for (int i = 0; i < 9; i++) {
            // The last cell adds pictures, until the grid is full.
            ProjectJobsTest.row(grid, i).findViewById(R.id.iv_image_tl).performClick();
            pickPicture(page, Backend.picture("knee" + i + ".png"));
        }
        assertEquals(9, grid.getAdapter().getItemCount());
        // A full grid has no add cell: the preview shows all nine.
        ProjectJobsTest.row(grid, 8).findViewById(R.id.iv_image_tl).performClick();
        Intent preview = shadowOf(page).getNextStartedActivity();
        assertEquals(PhotoViewListPageActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the picture list under the extra "imageursurl"; all nine are in it.
        assertEquals(9, ((List<?>) preview.getSerializableExtra("imageursurl")).size());

        int files = store.files.size();
        publishAsOriginal(page);
        // Publishing uploads the nine pictures; the test waits until nine new files reach the
        // store.
        partsFinishWhileTheMainThreadIsBusy(() -> store.files.size() == files + 9);

        Backend.waitUntil("published", page::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The regex matches knee0.png through knee8.png, one file per picked picture.
        assertEquals(9, store.files.values().stream().filter(f -> f.get("name").getAsString().matches("knee\\d\\.png")).count());
        // Exactly one article added, so posted() below cannot pick a stray entry.
        assertEquals("published once", articlesBefore.size() + 1, store.articles.size());
        JsonObject d = posted(store.articles, articlesBefore);
        assertEquals("1", d.get("type").getAsString());
        assertEquals("5", d.get("plateId").getAsString());
        assertEquals("术后第几天开始下地？", d.get("content").getAsString());
    }

    @Test
    public void aDiscussionNeedsTextAndAPlate() throws Exception {
        signInCertified();
        PostTaoLunPageActivity page = Robolectric.buildActivity(PostTaoLunPageActivity.class).setup().get();
        page.findViewById(R.id.toolbar_right_tv4).performClick();
        // For discussions, the checks are text first, then plate.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(page.findViewById(R.id.mEditor), "讨论");
        page.findViewById(R.id.toolbar_right_tv4).performClick();
        assertEquals("请选择发布版块", ShadowToast.getTextOfLatestToast());
        assertEquals(null, posted(store.articles, articlesBefore));
    }

    /** A clip of this size; the media framework reads the given length in ms and a first frame for it. */
    private File clip(int size, String millis) throws Exception {
        File clip = file("clip.mp4", size);
        // Any file descriptor maps to the data source "clip", so the shadow finds this metadata
        // whatever descriptor the page opens.
        DataSource.setFileDescriptorTransform((fd, offset) -> "clip");
        // The duration is passed as text in milliseconds, as MediaMetadataRetriever reports it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource("clip"), MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
        Bitmap frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        // One 16x9 frame is registered at times -1, 0 and 1, so a frame request at any of these
        // returns a bitmap.
        for (long t : new long[] {-1, 0, 1}) ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource("clip"), t, frame);
        return clip;
    }

    @Test
    public void publishingAVideoWithItsCover() throws Exception {
        signInCertified();
        // 20,974,520 bytes, three chunks; 65400 ms of duration.
        File clip = clip(20 * 1024 * 1024 + 3000, "65400");

        FaBuShiPingPageActivity page = Robolectric.buildActivity(FaBuShiPingPageActivity.class).setup().get();
        page.findViewById(R.id.tv_add_sp).performClick();
        // The add-video popup offers a source; rl_sp2 leads to a gallery picker started with
        // request code 188.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rl_sp2).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(188, gallery.requestCode);
        LocalMedia media = new LocalMedia();
        media.setPath(Uri.fromFile(clip).toString());
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // PictureSelector.putIntentResult packs the picked list into the result intent the page
        // reads.
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The chunk upload starts 4 s after the split, which runs off the main thread.
        Backend.waitUntil("the split", () -> page.getHandlers().hasMessages(1));
        // This page waits 4 s after the split before the chunk upload starts, against 1 s on the
        // article page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        partsFinishWhileTheMainThreadIsBusy(() -> store.chunks.values().stream().anyMatch(c -> c.size() == 3));

        // The cover frame and the video upload each report their own toast; both must have been
        // shown.
        Backend.waitUntil("the cover and video uploads", () -> ShadowToast.showedToast("上传视频封面成功") && ShadowToast.showedToast("上传视频成功"));
        ((EditText) page.findViewById(R.id.et_sp_title)).setText("床旁超声入门");
        ((EditText) page.findViewById(R.id.et_sp_jiesao)).setText("五分钟看懂");
        pickPlate(page, "心血管");
        publishAsOriginal(page);

        Backend.waitUntil("the post-success page", page::isFinishing);
        assertEquals(PostEndActivity.class.getName(), started(page));
        JsonObject v = posted(store.videos, videosBefore);
        assertEquals("床旁超声入门", v.get("title").getAsString());
        // 65400 ms is stored as videoLength "65", in whole seconds.
        assertEquals("65", v.get("videoLength").getAsString());
        assertEquals("3", v.get("disclaimer").getAsString());
        assertTrue(v.get("videoUrl").getAsString().endsWith(".mp4"));
        assertTrue(v.get("imageUrl").getAsString().endsWith(".jpg"));
    }

    @Test
    public void aVideoPickedThroughTheCoverButtonBringsItsCover() throws Exception {
        signInCertified();
        // A small clip, 3000 bytes and 5000 ms, is enough here.
        File clip = clip(3000, "5000");

        FaBuShiPingPageActivity page = Robolectric.buildActivity(FaBuShiPingPageActivity.class).setup().get();
        page.findViewById(R.id.tv_add_fm).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // Picking a video from the cover button makes the page upload a cover and start splitting
        // the video, as if picked from the video button.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        Backend.waitUntil("the cover upload", () -> ShadowToast.showedToast("上传视频封面成功"));
        Backend.waitUntil("the split", () -> page.getHandlers().hasMessages(1));
        // After that, the cover button is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.tv_add_fm).getVisibility());
    }

    @Test
    public void aVideoNeedsTitlePlateAndTheVideo() throws Exception {
        signInCertified();
        FaBuShiPingPageActivity page = Robolectric.buildActivity(FaBuShiPingPageActivity.class).setup().get();
        assertEquals("发布视频", ((TextView) page.findViewById(R.id.toolbar_center_tv)).getText().toString());
        View publish = page.findViewById(R.id.toolbar_right_tv4);
        // For videos, the checks are title, then plate, then the uploaded video.
        publish.performClick();
        assertEquals("请输入文章标题", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.et_sp_title)).setText("标题");
        publish.performClick();
        assertEquals("请选择发布版块", ShadowToast.getTextOfLatestToast());
        pickPlate(page, "骨科");
        publish.performClick();
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast());
        assertEquals(null, posted(store.videos, videosBefore));
    }

    @Test
    public void editingMyVideoSavesItInPlace() throws Exception {
        signInCertified();
        // The "id" extra "13" opens existing video 13 in edit mode.
        FaBuShiPingPageActivity page = Robolectric.buildActivity(FaBuShiPingPageActivity.class,
                new Intent(app, FaBuShiPingPageActivity.class).putExtra("id", "13")).setup().get();
        assertEquals("编辑视频", ((TextView) page.findViewById(R.id.toolbar_center_tv)).getText().toString());
        EditText title = page.findViewById(R.id.et_sp_title);
        Backend.waitUntil("the video loads", () -> title.getText().toString().equals("心衰患者的用药随访"));
        // deepCopy makes a separate copy, so later changes to the stored object leave it untouched
        // and the finally block restores every field.
        JsonObject before = store.videos.get("13").deepCopy();
        try {
            title.setText("心衰患者的用药随访（更新）");
            pickPlate(page, "心血管");
            // 独家, 转载, then 独家 again: the last row tapped is the choice.
            page.findViewById(R.id.toolbar_right_tv4).performClick();
            Dialog copyright = ShadowDialog.getLatestDialog();
            // 独家, 转载, 独家 ends on 独家, which stores disclaimer "2".
            for (int row : new int[] {R.id.ll_dujia, R.id.ll_zhuanzai, R.id.ll_dujia}) copyright.findViewById(row).performClick();
            copyright.findViewById(R.id.tv_send).performClick();
            Backend.waitUntil("saved", page::isFinishing);
            JsonObject v = store.videos.get("13");
            assertEquals("心衰患者的用药随访（更新）", v.get("title").getAsString());
            assertEquals("2", v.get("disclaimer").getAsString());
            // No new video or cover was picked, so the stored URLs must stay as they were.
            assertEquals(before.get("videoUrl").getAsString(), v.get("videoUrl").getAsString());
            assertEquals(before.get("imageUrl").getAsString(), v.get("imageUrl").getAsString());
        } finally {
            store.videos.put("13", before);
        }
    }

    @Test
    public void thePostSuccessPageClosesWhenThePageSaysSo() throws Exception {
        signInCertified();
        PostEndActivity end = Robolectric.buildActivity(PostEndActivity.class).setup().get();
        BridgeWebView web = end.findViewById(R.id.webview);
        // The success page loads HttpRequest.baseUrl with the #/successfully route and the
        // signed-in user's token as a query parameter.
        assertEquals(HttpRequest.baseUrl + "/#/successfully?token=" + SPUtil.getToken(app), web.getUrl());
        // Dispatches the "closePage" handler on the bridge with empty data, as the page's script
        // would; the activity then finishes.
        web.dispatch("closePage", "", null);
        Backend.waitUntil("closed", end::isFinishing);
    }
}
