/*
 * Builds the five tab fragments once, wires each child of the bottom tabs bar to the fragment at
 * the same index, and shows the first. Switching replaces whatever sits in the container. On first
 * run it shows the consent dialog; refusing closes the activity, and agreeing does nothing more.
 */
package bizhi.iwkgo.draw.activty;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import beatiful.diitq.paper.R;

import bizhi.iwkgo.draw.fragment.HomeFrament;
import bizhi.iwkgo.draw.fragment.SettingFragment;
import bizhi.iwkgo.draw.fragment.Tab2Frament;
import bizhi.iwkgo.draw.fragment.Tab3Frament;
import bizhi.iwkgo.draw.fragment.Tab4Fragment;
import bizhi.iwkgo.draw.view.PrivacyDialog;

/**
 * Hosts the five tabs, switched from the bottom bar, and asks for consent on the first run.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Order must match the children of the tabs bar, since child i shows fragments[i]. The same
     * instances are reused on every switch.
     */
    private final Fragment[] fragments = {new HomeFrament(), new Tab2Frament(), new Tab3Frament(),
            new Tab4Fragment(), new SettingFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ViewGroup tabs = findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Copied because the lambda needs an effectively final value.
            int index = i;
            tabs.getChildAt(i).setOnClickListener(v -> showTab(index));
        }
        showTab(0);
        PrivacyDialog.showIfFirst(this, new PrivacyDialog.ConsentListener() {
            @Override
            public void onAgree() {
            }

            @Override
            public void onRefuse() {
                finish();
            }
        });
    }

    /**
     * commit() does not apply the replace at once; it runs later on the main thread.
     */
    private void showTab(int index) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragments[index]).commit();
    }
}
