/*
 * Binds each DataModel to one cell by loading its image into R.id.img with Glide, showing the
 * launcher icon while the load runs.
 */
package bizhi.iwkgo.draw.fragment;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import beatiful.diitq.paper.R;

import bizhi.iwkgo.draw.entity.DataModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class Home1Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    /**
     * Uses the item_home1 layout for the horizontal strip.
     */
    public Home1Adapter(List<DataModel> mData) {
        this(R.layout.item_home1, mData);
    }

    /**
     * For the grids that show the same image in another item layout holding R.id.img.
     */
    protected Home1Adapter(int layoutResId, List<DataModel> mData) {
        super(layoutResId, mData);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        // Called on every bind, including when a recycled cell is reused; loading into the same
        // ImageView makes Glide drop the cell's earlier request, so old images do not flash in.
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_launcher)
                .into((ImageView)holder.findView(R.id.img));
    }
}
