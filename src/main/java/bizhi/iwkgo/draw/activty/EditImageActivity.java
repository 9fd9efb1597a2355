/*
 * Sets up a top bar with a back button, then registers a GetContent launcher whose callback loads
 * the returned Uri into the image view with Glide. The pick button only launches it, filtered to
 * image MIME types. Registration happens in onCreate because the Activity Result API requires
 * launchers to be registered before the activity starts.
 */
package bizhi.iwkgo.draw.activty;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import beatiful.diitq.paper.R;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * DIY: picks a picture with the system picker and shows it.
 */
public class EditImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_image);
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("DIY");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ImageView image = findViewById(R.id.image);
        ActivityResultLauncher<String> picker = registerForActivityResult(
                new ActivityResultContracts.GetContent(), uri -> {
                    // GetContent returns null when the picker is dismissed, and then the image
                    // stays as it was.
                    if (uri != null) {
                        Glide.with(this).load(uri).into(image);
                    }
                });
        findViewById(R.id.pick).setOnClickListener(v -> picker.launch("image/*"));
    }
}
