package bizhi.iwkgo.draw;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import beatiful.diitq.paper.R;

import bizhi.iwkgo.draw.activty.MainActivity;
import bizhi.iwkgo.draw.fragment.HomeFrament;
import bizhi.iwkgo.draw.fragment.SettingFragment;
import bizhi.iwkgo.draw.fragment.Tab2Frament;
import bizhi.iwkgo.draw.fragment.Tab3Frament;
import bizhi.iwkgo.draw.fragment.Tab4Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static bizhi.iwkgo.draw.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final SharedPreferences consent =
            RuntimeEnvironment.getApplication().getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE);

    @Test
    public void agreeingStoresConsentSoTheNextStartAsksNoMore() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.positive));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(consent.getBoolean("first", true));

        Robolectric.setupActivity(MainActivity.class);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void refusingClosesTheAppAndStoresNothing() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.negtive));
        assertTrue(activity.isFinishing());
        assertFalse(consent.contains("first"));
    }

    @Test
    public void bottomBarShowsEachTabWithItsTitle() {
        MainActivity activity = startOnTab(0);
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        String[] titles = {"壁纸", "头像", "壁纸", "语录", "我的"};
        Class<?>[] fragments = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, Tab4Fragment.class,
                SettingFragment.class};
        for (int i = 0; i < titles.length; i++) {
            click(tabs.getChildAt(i));
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(fragments[i], shown.getClass());
            assertNotNull(titles[i], find(shown.requireView(), titles[i]));
        }
    }
}
