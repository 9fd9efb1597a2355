package bizhi.iwkgo.draw.fragment;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import beatiful.diitq.paper.R;

import bizhi.iwkgo.draw.entity.DataModel;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Each row uses item_home1 and binds only the item's image into R.id.img. No other DataModel field
 * is shown.
 */
public class Home1Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public Home1Adapter(List<DataModel> mData) {
        super(R.layout.item_home1, mData);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        Glide.with(o()).load(item.getImg()).Q(R.mipmap.ic_launcher)
                .into((ImageView)holder.findView(R.id.img));
    }
}
