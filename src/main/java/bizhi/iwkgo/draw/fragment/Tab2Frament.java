/*
 * Builds the avatar tab out of an ad container, a three-column grid of the first 120 entries of
 * DataProvider's 卡通 list, and a banner of three fixed image URLs. Grid and banner taps first ask
 * for storage-write permission, and the image is kept in selectedImage only on grant. The six menu
 * views reach onClick through the generated binding, and the tapped view is kept in clickedView.
 * After the ad, onAdClosed opens an image preview, a MoreActivity list or EditImageActivity. It
 * then clears both fields, so each ad close consumes at most one pending choice.
 */
package bizhi.iwkgo.draw.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beatiful.diitq.paper.R;

import bizhi.iwkgo.draw.activty.EditImageActivity;
import bizhi.iwkgo.draw.activty.MoreActivity;
import bizhi.iwkgo.draw.ad.AdFragment;
import bizhi.iwkgo.draw.adapter.DataBannerAdapter;
import bizhi.iwkgo.draw.adapter.Tab2Adapter;
import bizhi.iwkgo.draw.data.DataProvider;
import bizhi.iwkgo.draw.decoration.GridSpaceItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.melrivel.pickmedialib.dialog.permission.PermissionDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Avatar tab. A tap on the banner, a grid item or a menu item only records the choice and calls
 * showAd(). onAdClosed acts on that record later.
 */
public class Tab2Frament extends AdFragment {
    private DataBannerAdapter bannerAdapter;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    private Tab2Adapter adapter;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * This is set only after storage permission is granted. When both fields are set in
     * onAdClosed, this one takes precedence over clickedView.
     */
    private String selectedImage;
    /**
     * Set only by onClick, for the diy and menu1 to menu5 views. onAdClosed matches its getId()
     * against those ids.
     */
    private View clickedView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        loadAd(fl);
        topbar.setTitle("头像");
        initGrid();
        initBanner();
    }

    /**
     * Builds a new list on each call. The order of the three URLs is the banner's page order, and
     * these strings are the items that the cast in OnBannerClick relies on.
     */
    private List<String> loadBannerUrls() {
        List<String> urls = new ArrayList<>();
        urls.add("https://images.pexels.com/photos/11373096/pexels-photo-11373096.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=750&w=1260");
        urls.add("https://images.pexels.com/photos/11373113/pexels-photo-11373113.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=750&w=1260");
        urls.add("https://images.pexels.com/photos/6616124/pexels-photo-6616124.jpeg?auto=compress&cs=tinysrgb&dpr=1&w=500");
        return urls;
    }

    private void initBanner() {
        bannerAdapter = new DataBannerAdapter(loadBannerUrls());
        mBanner.setAdapter(bannerAdapter);
        mBanner.setIndicator(new CircleIndicator(getActivity()));
        mBanner.setIndicatorNormalColor(Color.WHITE);
        mBanner.setIndicatorSelectedColor(Color.parseColor("#CE00FF"));
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object item, int position) {
                // Permission is asked on every banner tap. A denial stores nothing and shows no
                // ad, so nothing happens when a later ad closes.
                PermissionDialog.show(activity, "用于保存下载头像",
                        new PermissionDialog.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                selectedImage = (String) item;
                                showAd();
                            }

                            @Override
                            public void onDenied() {
                            }
                        },
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    private void initGrid() {
        // subList(0, 120) needs the 卡通 list to hold at least 120 entries, or it throws
        // IndexOutOfBoundsException.
        adapter = new Tab2Adapter(DataProvider.getList("卡通").subList(0, 120));
        // The column count 3 here matches the first argument given to the item decoration below.
        // The two spacing values are 9dp converted to pixels for the current screen.
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        list.addItemDecoration(new GridSpaceItemDecoration(3,
                QMUIDisplayHelper.dp2px(getContext(), 9),
                QMUIDisplayHelper.dp2px(getContext(), 9)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position)
                -> onItemClick(quickAdapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        PermissionDialog.show(activity, "用于保存下载头像",
                new PermissionDialog.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // position is captured at tap time, but the item is read only after the
                        // permission dialog is granted. The adapter must still hold that position
                        // then.
                        selectedImage = adapter.getItem(position).getImg();
                        showAd();
                    }

                    @Override
                    public void onDenied() {
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onAdClosed() {
        // This is posted so the fields are read on the UI thread when the runnable runs, not when
        // onAdClosed is called.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedImage != null) {
                    // The preview is configured fresh on each use with the current context, the
                    // single chosen URL, a download button and tap-to-close, and only then
                    // started.
                    ImagePreview preview = ImagePreview.getInstance();
                    preview.setContext(requireContext());
                    preview.setImage(selectedImage);
                    preview.setShowDownButton(true);
                    preview.setEnableClickClose(true);
                    preview.start();
                } else if (clickedView != null) {
                    // There is no default case. An id not listed opens nothing, but both fields
                    // are still cleared below.
                    switch (clickedView.getId()) {
                        case R.id.menu1:
                            // Every menu id passes the same first value, 2, to MoreActivity and
                            // differs only in the category string. Only diy opens
                            // EditImageActivity instead.
                            MoreActivity.start(getContext(), 2, "情侣");
                            break;
                        case R.id.menu2:
                            MoreActivity.start(getContext(), 2, "男生");
                            break;
                        case R.id.menu3:
                            MoreActivity.start(getContext(), 2, "女生");
                            break;
                        case R.id.diy:
                            startActivity(new Intent(getActivity(), EditImageActivity.class));
                            break;
                        case R.id.menu4:
                            MoreActivity.start(getContext(), 2, "动漫");
                            break;
                        case R.id.menu5:
                            MoreActivity.start(getContext(), 2, "其他");
                            break;
                    }
                }
                // Both fields are cleared whichever branch ran, so a later ad close with no new
                // tap does nothing.
                selectedImage = null;
                clickedView = null;
            }
        });
    }

    /**
     * No ids are listed here. The generated binding attaches this method to the six clickable
     * views directly.
     */
    @OnClick
    public void onClick(View view) {
        clickedView = view;
        showAd();
    }
}
