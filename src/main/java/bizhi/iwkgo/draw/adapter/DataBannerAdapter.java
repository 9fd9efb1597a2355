/*
 * Binds each image URL of the banner into its holder's image view with Glide.
 */
package bizhi.iwkgo.draw.adapter;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner of image URLs; a click hands the URL to OnBannerListener.
 */
public class DataBannerAdapter extends BannerImageAdapter<String> {

    public DataBannerAdapter(List<String> mData) {
        super(mData);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        // Glide.with(view) ties the request to the lifecycle that hosts that view.
        Glide.with(holder.itemView).load(data).into(holder.imageView);
    }
}
