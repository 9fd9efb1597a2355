/*
 * Robolectric tests for the home and avatar tabs, the category screen, DataProvider and the grid
 * spacing. Expected lists come from DataProvider itself, so the tests follow whatever
 * assets/data.txt holds rather than fixed URLs. Screen openings are checked through the next
 * started intent's component and its type and title extras.
 */
package bizhi.iwkgo.draw;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beatiful.diitq.paper.R;

import bizhi.iwkgo.draw.activty.MainActivity;
import bizhi.iwkgo.draw.activty.MoreActivity;
import bizhi.iwkgo.draw.data.DataProvider;
import bizhi.iwkgo.draw.entity.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import static bizhi.iwkgo.draw.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HomeAvatarTest {

    private static List<String> images(MainActivity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // Reads the URLs straight from the adapter's data rather than from the bound views.
        return images(((BaseQuickAdapter<DataModel, ?>) list.getAdapter()).getData());
    }

    private static List<String> images(List<DataModel> data) {
        return data.stream().map(DataModel::getImg).collect(Collectors.toList());
    }

    private static void assertOpened(Class<?> screen, int type, String title) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // -1 as the default makes a missing type extra fail the check.
        assertEquals(type, intent.getIntExtra("type", -1));
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void homeShowsBannerStripAndCartoonGrid() {
        MainActivity activity = startOnTab(0);
        assertEquals(3, ((Banner<?, ?>) activity.findViewById(R.id.banner)).getRealCount());
        List<String> strip = images(activity, R.id.list1);
        assertEquals(images(DataProvider.getList("建筑")), strip);
        assertEquals(images(DataProvider.getList("卡通")), images(activity, R.id.list2));

        clickItem(activity, R.id.list1, 1);
        assertPreviewOf(strip.get(1));
    }

    @Test
    public void categoryTapMarksTheTabAndRefillsTheGrid() {
        MainActivity activity = startOnTab(0);
        // Tapping the third category title must refill list2 with "汽车" and mark that title in
        // #CE00FF, the colour HomeTabsAdapter gives only to the selected row.
        clickItem(activity, R.id.tabsList, 2);
        assertEquals(images(DataProvider.getList("汽车")), images(activity, R.id.list2));
        RecyclerView tabs = activity.findViewById(R.id.tabsList);
        int marked = ((TextView) tabs.findViewHolderForAdapterPosition(2).itemView).getCurrentTextColor();
        int other = ((TextView) tabs.findViewHolderForAdapterPosition(0).itemView).getCurrentTextColor();
        assertEquals(Color.parseColor("#CE00FF"), marked);
        assertNotEquals(marked, other);
    }

    @Test
    public void homeMenusOpenTheirCategories() {
        MainActivity activity = startOnTab(0);
        click(activity.findViewById(R.id.menu1));
        // menu1 opens type 1 "排行" and menu4 opens type 3 "动态"; MoreActivity shows both in two
        // columns.
        assertOpened(MoreActivity.class, 1, "排行");
        click(activity.findViewById(R.id.menu4));
        assertOpened(MoreActivity.class, 3, "动态");
    }

    @Test
    public void avatarTabShows120AvatarsAndItsMenus() {
        MainActivity activity = startOnTab(1);
        // The avatar tab shows exactly the first 120 "卡通" entries, so data.txt must hold at least
        // 120 of them or subList throws.
        assertEquals(images(DataProvider.getList("卡通").subList(0, 120)), images(activity, R.id.list));
        click(activity.findViewById(R.id.menu5));
        // menu5 opens type 2, MoreActivity's three-column avatar layout.
        assertOpened(MoreActivity.class, 2, "其他");
    }

    @Test
    public void moreScreenListsTheCategoryAndPreviewsATap() {
        // Built straight from an intent like the one MoreActivity.start makes. Type 2 must give
        // three columns, and a tapped cell must be previewed.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, new Intent()
                .putExtra("type", 2).putExtra("title", "情侣")).setup().get();
        RecyclerView list = more.findViewById(R.id.list);
        List<DataModel> data = ((BaseQuickAdapter<DataModel, ?>) list.getAdapter()).getData();
        assertEquals(images(DataProvider.getList("情侣")), images(data));
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertPreviewOf(data.get(0).getImg());
    }

    @Test
    public void unknownCategoryIsEmpty() {
        // "风景" is expected to have no entries, so the reader returns an empty list instead of
        // failing.
        assertEquals(0, DataProvider.getList("风景").size());
    }

    @Test
    public void gridSpacingIsSharedBetweenColumnsAndRows() {
        MainActivity activity = startOnTab(1);
        RecyclerView list = activity.findViewById(R.id.list);
        // 9 times the truncated density. With density 1 that is 9, giving left/right offsets of
        // 0/6, 3/3 and 6/0 across the three columns and a top gap of 9 on the second row.
        int spacing = 9 * (int) activity.getResources().getDisplayMetrics().density;
        int[][] expected = {{0, spacing * 2 / 3, 0}, {spacing / 3, spacing / 3, 0}, {spacing * 2 / 3, 0, 0},
                {0, spacing * 2 / 3, spacing}};
        for (int position = 0; position < expected.length; position++) {
            Rect offsets = new Rect();
            // Calls the first item decoration directly with a fresh State, so it must be the
            // spacing decoration. Positions 0 to 3 must already be laid out for their view holders
            // to be found.
            list.getItemDecorationAt(0).getItemOffsets(offsets,
                    list.findViewHolderForAdapterPosition(position).itemView, list, new RecyclerView.State());
            assertEquals(expected[position][0], offsets.left);
            assertEquals(expected[position][1], offsets.right);
            assertEquals(expected[position][2], offsets.top);
        }
    }
}
