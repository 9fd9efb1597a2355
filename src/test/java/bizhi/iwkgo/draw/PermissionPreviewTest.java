/*
 * Robolectric tests of the storage-permission path in front of the image preview, and of the
 * preview's download and tap-to-close. The system's reply is simulated through
 * onRequestPermissionsResult, and a permanent refusal is followed through the settings page and
 * its result. Outcomes are judged by whether a preview opened and which requests and dialogs
 * appeared.
 */
package bizhi.iwkgo.draw;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.view.ViewGroup;

import beatiful.diitq.paper.R;

import bizhi.iwkgo.draw.activty.MainActivity;
import bizhi.iwkgo.draw.data.DataProvider;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.ImagePreviewActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import static bizhi.iwkgo.draw.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionPreviewTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /** Taps the first home grid image and agrees to the reason dialog; returns the request. */
    private static ShadowActivity.PermissionsRequest tapGridAndAgree(MainActivity activity) {
        clickItem(activity, R.id.list2, 0);
        clickInDialog("确定");
        return shadowOf(activity).getLastRequestedPermission();
    }

    private static void answer(Activity activity, ShadowActivity.PermissionsRequest request, int result) {
        // Delivers the reply through the activity's own callback, as the system would, with one
        // result for the one permission requested.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        idle();
    }

    @Test
    public void grantedTapsOnHomeAndAvatarGridsPreviewTheImage() {
        // Granted before the tap, so PermissionDialog skips its reason dialog and the preview
        // opens at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity activity = startOnTab(0);
        clickItem(activity, R.id.list2, 3);
        assertPreviewOf(DataProvider.getList("卡通").get(3).getImg());
        // Tab child 1 is the avatar tab, whose grid previews the same "卡通" list.
        click(((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(1));
        clickItem(activity, R.id.list, 5);
        assertPreviewOf(DataProvider.getList("卡通").get(5).getImg());
    }

    @Test
    public void cancellingTheReasonAsksNothingAndShowsNothing() {
        MainActivity activity = startOnTab(0);
        clickItem(activity, R.id.list2, 0);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "用于保存下载壁纸"));
        clickInDialog("取消");
        // Cancelling only reports onDenied, so no system request is made, no activity starts, and
        // no preview opens.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(nextStarted());
    }

    @Test
    public void theSystemAnswerDecidesThePreview() {
        MainActivity activity = startOnTab(0);
        ShadowActivity.PermissionsRequest request = tapGridAndAgree(activity);
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        answer(activity, request, PackageManager.PERMISSION_GRANTED);
        assertPreviewOf(DataProvider.getList("卡通").get(0).getImg());

        // With a rationale to show, XXPermissions treats the denial as not permanent, so
        // PermissionDialog reports onDenied and skips the settings dialog.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        answer(activity, tapGridAndAgree(activity), PackageManager.PERMISSION_DENIED);
        // Activity.requestPermissions starts the system's permission activity, so its intent is
        // the one recorded.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction()); // nothing after it
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void refusedForGoodLeadsToTheSettingsPage() {
        MainActivity activity = startOnTab(0);
        // No rationale was set here, so the denial counts as permanent and MediaDialogs offers the
        // settings page.
        answer(activity, tapGridAndAgree(activity), PackageManager.PERMISSION_DENIED);
        clickInDialog("去设置");
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:beatiful.diitq.paper", settings.intent.getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The settings page returns RESULT_CANCELED, yet the preview still opens because the
        // permission was granted meanwhile. The outcome follows the permission state, not the
        // result code.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertPreviewOf(DataProvider.getList("卡通").get(0).getImg());
    }

    @Test
    public void previewSavesTheImageAndClosesOnATap() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // Port 0 lets the system pick a free port, which is read back through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pic.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        // Configured the way MoreActivity configures a tap, with the download button on and close
        // on click.
        ImagePreview.getInstance().setContext(startOnTab(0))
                .setImage("http://127.0.0.1:" + server.getAddress().getPort() + "/pic.png")
                .setShowDownButton(true).setEnableClickClose(true).start();
        ImagePreviewActivity preview = opened(ImagePreviewActivity.class);
        ViewGroup root = preview.findViewById(android.R.id.content);
        click(find(root, "下载"));
        // The download is expected in the public Pictures directory under the URL's file name.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "pic.png");
        // Saving runs asynchronously, so the server stays up until the result toast appears.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        server.stop(0);
        assertEquals("已保存到 " + saved, ShadowToast.getTextOfLatestToast());
        assertArrayEquals(png, Files.readAllBytes(saved.toPath()));
        // Taps the first child of the content root's first child; with click-close enabled, that
        // finishes the preview.
        click(((ViewGroup) root.getChildAt(0)).getChildAt(0));
        assertTrue(preview.isFinishing());
    }
}
