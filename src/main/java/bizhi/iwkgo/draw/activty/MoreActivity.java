/*
 * Lists one category's images in a grid and opens a tapped image in a full-screen preview. start
 * packs a type and a title into the intent. onCreate shows the title, uses it again as the
 * DataProvider category, and lets the type pick the adapter and column count. The preview gets a
 * download button and closes on a tap.
 */
package bizhi.iwkgo.draw.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beatiful.diitq.paper.R;

import bizhi.iwkgo.draw.adapter.Home2Adapter;
import bizhi.iwkgo.draw.adapter.Tab2Adapter;
import bizhi.iwkgo.draw.data.DataProvider;
import bizhi.iwkgo.draw.entity.DataModel;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

/**
 * One category's images: type 2 avatars in three columns, 1 wallpapers and 3 动态 in two.
 */
public class MoreActivity extends AppCompatActivity {

    public static void start(Context context, int type, String title) {
        context.startActivity(new Intent(context, MoreActivity.class)
                .putExtra("type", type).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        String title = getIntent().getStringExtra("title");
        // Only 2 selects avatars. A missing extra reads as 1, and 1, 3 or any other value get the
        // two-column Home2Adapter.
        boolean avatars = getIntent().getIntExtra("type", 1) == 2;
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(title);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // An unknown title yields an empty list, so the grid is simply empty.
        List<DataModel> data = DataProvider.getList(title);
        BaseQuickAdapter<DataModel, BaseViewHolder> adapter = avatars ? new Tab2Adapter(data) : new Home2Adapter(data);
        adapter.setOnItemClickListener((a, view, position) -> {
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(this);
            // The item is looked up at tap time, so the preview follows the adapter's current
            // data.
            preview.setImage(adapter.getItem(position).getImg());
            preview.setShowDownButton(true);
            preview.setEnableClickClose(true);
            preview.start();
        });
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(this, avatars ? 3 : 2));
        list.setAdapter(adapter);
    }
}
