/*
 * Fetches a policy document as JSON on a background thread and shows its HTML in a WebView. The
 * type extra, defaulting to 1, sets both the title and the query; the request URL joins the base,
 * ApiConfig.getPolicyInfo and the query. Results come back through runOnUiThread: a success code
 * loads the HTML, any other code toasts the server's message, and any exception toasts a
 * load-failed text.
 */
package bizhi.iwkgo.draw.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import beatiful.diitq.paper.R;

import bizhi.iwkgo.draw.entity.ApiConfig;
import bizhi.iwkgo.draw.entity.ChannelIdConfig;
import bizhi.iwkgo.draw.entity.PolicyInfoModel;
import bizhi.iwkgo.draw.entity.PolicyModel;
import bizhi.iwkgo.draw.view.ProgressView;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Shows the policy server's document for this channel: type 1 the user agreement, 0 the privacy
 * policy. The system property policy.baseUrl, where set, replaces ApiConfig.baseUrl.
 */
public class PrivacyActivity extends AppCompatActivity {

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Any value other than 1 is titled as the privacy policy; the type itself is passed to the
        // server unchanged.
        int type = getIntent().getIntExtra("type", 1);
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(type == 1 ? "用户协议" : "隐私政策");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ProgressView progress = findViewById(R.id.progress);
        WebView web = findViewById(R.id.web);
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // The bar stays visible until loading reports 100.
                progress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        Integer channelId = ChannelIdConfig.getValue();
        // For example, type 0 with channel id 5 appends "?type=0&channelId=5"; a null channel id
        // leaves just "?type=0".
        String url = System.getProperty("policy.baseUrl", ApiConfig.baseUrl) + ApiConfig.getPolicyInfo
                + "?type=" + type + (channelId == null ? "" : "&channelId=" + channelId);
        // Android forbids network I/O on the main thread, hence the worker thread.
        new Thread(() -> {
            try (Reader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
                PolicyInfoModel model = new Gson().fromJson(reader, PolicyInfoModel.class);
                // The WebView and toasts must be touched on the UI thread.
                runOnUiThread(() -> {
                    if (model.getCode() == PolicyModel.SUCCESSCODE) {
                        web.loadDataWithBaseURL(null, model.getObj().getPrivContent(), "text/html", "utf-8", null);
                    } else {
                        Toast.makeText(this, model.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                // The exception's message is appended as it is, so a null message shows as "null".
                runOnUiThread(() -> Toast.makeText(this, "加载失败：" + e.getMessage(), Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
