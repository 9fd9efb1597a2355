/*
 * Binds each category title and colours it by comparing the row's position with selectedPosition.
 * setSelectedPosition stores the new index and rebinds every row.
 */
package bizhi.iwkgo.draw.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import beatiful.diitq.paper.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Category titles of the home tab; the selected one shows in the accent colour.
 */
public class HomeTabsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first title is marked before any selection is made.
     */
    private int selectedPosition;

    public HomeTabsAdapter(List<String> mData) {
        super(R.layout.item_home_tab, mData);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full rebind also turns the previously marked row back to dark grey.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.title, item).setTextColor(R.id.title,
                holder.getLayoutPosition() == selectedPosition ? Color.parseColor("#CE00FF") : Color.DKGRAY);
    }
}
