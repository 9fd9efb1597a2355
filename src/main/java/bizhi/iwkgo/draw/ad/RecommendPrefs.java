/*
 * Keeps the recommendation switch as the boolean "enabled" in the private preferences file
 * "recommend", read through App's static context; a missing value reads as true.
 */
package bizhi.iwkgo.draw.ad;

import android.content.Context;
import android.content.SharedPreferences;

import bizhi.iwkgo.draw.App;

/**
 * The personalised-recommendation flag; on until the user turns it off.
 */
public class RecommendPrefs {

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("recommend", Context.MODE_PRIVATE);
    }

    public static boolean isEnabled() {
        return prefs().getBoolean("enabled", true);
    }

    public static void setEnabled(boolean enabled) {
        // apply() writes in the background, but later reads see the new value at once.
        prefs().edit().putBoolean("enabled", enabled).apply();
    }
}
