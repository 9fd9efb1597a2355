/*
 * Turns the channel name stored in the app's string resources into a numeric channel id by looking
 * it up in a fixed table of ten names. The lookup runs against App.getContext(), so the
 * application context must exist before getValue is called.
 */
package bizhi.iwkgo.draw.entity;

import beatiful.diitq.paper.R;

import bizhi.iwkgo.draw.App;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(TuplesKt.to("huawei", 8),TuplesKt.to("vivo", 9),TuplesKt.to("xiaomi", 11),TuplesKt.to("oppo", 12),TuplesKt.to("tecent", 13),TuplesKt.to("wandoujia", 14),TuplesKt.to("three", 15),TuplesKt.to("baidu", 16),TuplesKt.to("honor", 21),TuplesKt.to("meizu", 17));

    private ChannelIdConfig() {
    }

    /**
     * Returns null, not a default, when R.string.channel holds a name outside the table, so
     * callers must check before unboxing.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
