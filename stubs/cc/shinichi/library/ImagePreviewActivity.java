/*
 * Part of the image preview stand-in: the image full screen, a download button that saves it into
 * the pictures folder, and a tap that closes it, as ImagePreview.start() asks.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class ImagePreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("image");
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(this);
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        Glide.with(this).load(url).into(image);
        if (getIntent().getBooleanExtra("enableClickClose", false)) {
            image.setOnClickListener(v -> finish());
        }
        if (getIntent().getBooleanExtra("showDownButton", false)) {
            Button down = new Button(this);
            down.setText("下载");
            down.setOnClickListener(v -> download(url));
            root.addView(down, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);
    }

    private void download(String url) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Uri.parse(url).getLastPathSegment());
        new Thread(() -> {
            String message = "已保存到 " + file;
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                message = "保存失败：" + e.getMessage();
            }
            String text = message;
            runOnUiThread(() -> Toast.makeText(this, text, Toast.LENGTH_SHORT).show());
        }).start();
    }
}
