/*
 * Robolectric tests of the settings tab and the screens it opens: policy documents, consent links,
 * the recommendation switch, feedback and the DIY picker. Before each test, a local policy server
 * starts on a free port, and its address reaches PrivacyActivity through the policy.baseUrl system
 * property; afterwards both are torn down. Background fetches and image loads are awaited with
 * waitFor instead of fixed sleeps.
 */
package bizhi.iwkgo.draw;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import beatiful.diitq.paper.R;

import bizhi.iwkgo.draw.activty.EditImageActivity;
import bizhi.iwkgo.draw.activty.FeedbackActivity;
import bizhi.iwkgo.draw.activty.MainActivity;
import bizhi.iwkgo.draw.activty.PrivacyActivity;
import bizhi.iwkgo.draw.ad.RecommendPrefs;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;

import policy.PolicyServer;

import static bizhi.iwkgo.draw.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private HttpServer server;

    @Before
    public void startPolicyServer() throws Exception {
        server = PolicyServer.start(0);
        // PrivacyActivity reads this property in place of ApiConfig.baseUrl and appends
        // ApiConfig.getPolicyInfo after the trailing "/m/".
        System.setProperty("policy.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
    }

    @After
    public void stopPolicyServer() {
        server.stop(0);
        // Cleared so that later tests don't build URLs for a server that is gone.
        System.clearProperty("policy.baseUrl");
    }

    private static ShadowWebView.LoadDataWithBaseURL shownDocument(PrivacyActivity page) throws Exception {
        ShadowWebView web = shadowOf((android.webkit.WebView) page.findViewById(R.id.web));
        // Either a loaded document or a toast ends the wait. On the toast path nothing was loaded,
        // so null is returned.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null || ShadowToast.getTextOfLatestToast() != null);
        return web.getLastLoadDataWithBaseURL();
    }

    @Test
    public void policyRowsShowTheServersDocumentForTheirType() throws Exception {
        MainActivity activity = startOnTab(4);
        // The policy row opens type 1, the user agreement, and layoutPrivacy opens the privacy
        // policy.
        click(activity.findViewById(R.id.policy));
        PrivacyActivity agreement = opened(PrivacyActivity.class);
        assertNotNull(find(agreement.findViewById(R.id.topbar), "用户协议"));
        assertTrue(shownDocument(agreement).data.contains("<h3>用户协议</h3>"));
        click(activity.findViewById(R.id.layoutPrivacy));
        assertTrue(shownDocument(opened(PrivacyActivity.class)).data.contains("<h3>隐私政策</h3>"));
    }

    @Test
    public void consentLinksOpenAgreementAndPolicy() {
        // A fresh start shows the consent dialog. Each clickable span in its message must open
        // PrivacyActivity with the type whose title matches the span's own text.
        Robolectric.setupActivity(MainActivity.class);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(message);
            Intent intent = nextStarted();
            assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString(),
                    intent.getIntExtra("type", -1) == 1 ? "用户协议" : "隐私政策");
        }
    }

    @Test
    public void aRefusedOrFailedRequestShowsItsMessageInstead() throws Exception {
        Activity activity = startOnTab(4);
        // Type 7 reaches the server but is refused, so PrivacyActivity toasts the server's message
        // and loads nothing.
        PrivacyActivity.start(activity, 7);
        assertNull(shownDocument(opened(PrivacyActivity.class)));
        assertEquals("没有该类型的协议", ShadowToast.getTextOfLatestToast());

        // With the server stopped the connection fails, which takes the exception path whose toast
        // starts with "加载失败".
        server.stop(0);
        // Reset so that the earlier toast can't end the next wait before the new request finishes.
        ShadowToast.reset();
        PrivacyActivity.start(activity, 1);
        assertNull(shownDocument(opened(PrivacyActivity.class)));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("加载失败"));
    }

    @Test
    public void recommendationToggleFlipsIconFlagAndToastAndOutlivesARestart() {
        MainActivity activity = startOnTab(4);
        ImageView toggle = activity.findViewById(R.id.qib_user_notice);
        // The switch starts on, shown by the open icon, because RecommendPrefs defaults to true.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        click(toggle);
        assertFalse(RecommendPrefs.isEnabled());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        // A new activity reads the stored flag, so the closed icon must survive the restart, and a
        // second tap turns the switch back on.
        ImageView restarted = startOnTab(4).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(restarted.getDrawable()).getCreatedFromResId());
        click(restarted);
        assertTrue(RecommendPrefs.isEnabled());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackRefusesEmptyTextAndSendsText() {
        MainActivity activity = startOnTab(4);
        click(activity.findViewById(R.id.feedback));
        FeedbackActivity feedback = opened(FeedbackActivity.class);
        click(feedback.findViewById(R.id.send));
        assertFalse(feedback.isFinishing());
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.content)).setText("希望多些风景壁纸");
        click(feedback.findViewById(R.id.send));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void diyShowsThePickedPicture() throws Exception {
        MainActivity activity = startOnTab(1);
        click(activity.findViewById(R.id.diy));
        EditImageActivity editor = opened(EditImageActivity.class);
        click(editor.findViewById(R.id.pick));
        // The GetContent contract launches ACTION_GET_CONTENT with the MIME filter as the intent
        // type.
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        // A real 4x4 PNG in the cache directory gives Glide something it can decode.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picker's result as if the user had chosen the file.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ImageView image = editor.findViewById(R.id.image);
        // Glide loads asynchronously, so the test waits until the drawable is set.
        waitFor(() -> image.getDrawable() != null);
    }
}
