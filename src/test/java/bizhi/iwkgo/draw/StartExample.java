package bizhi.iwkgo.draw;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bizhi.iwkgo.draw.activty.MainActivity;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import policy.PolicyServer;

/**
 * The app's start: launches MainActivity with the policy stand-in up and prints what the screen
 * shows. Run by name (see README); not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        HttpServer server = PolicyServer.start(0);
        System.setProperty("policy.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        System.out.println("== consent dialog:");
        print(consent.getWindow().getDecorView());
        TestSupport.click(consent.findViewById(beatiful.diitq.paper.R.id.positive));
        System.out.println("== after 同意, the home tab:");
        print(activity.getWindow().getDecorView());
        server.stop(0);
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (TestSupport.text(view).length() > 0) {
            System.out.println("  " + TestSupport.text(view));
        }
        if (view instanceof RecyclerView) {
            System.out.println("  [" + ((RecyclerView) view).getAdapter().getItemCount() + " items]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
