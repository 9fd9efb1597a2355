/*
 * Builds the wallpaper home screen: an ad slot, a horizontal image strip, four category tabs
 * driving a two-column grid, a banner, and four menu buttons. Every user action is deferred behind
 * an ad. A tap only records what to do, either the image URL in pendingImageUrl or the tapped menu
 * view in clickedView, and then calls showAd(). The action runs later in onAdClosed, which reads
 * that shared state. Grid and banner taps first ask for storage-write permission and record
 * nothing if it is refused. Strip taps skip the prompt.
 */
package bizhi.iwkgo.draw.fragment;

import android.Manifest;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import beatiful.diitq.paper.R;

import bizhi.iwkgo.draw.activty.MoreActivity;
import bizhi.iwkgo.draw.ad.AdFragment;
import bizhi.iwkgo.draw.adapter.DataBannerAdapter;
import bizhi.iwkgo.draw.adapter.Home2Adapter;
import bizhi.iwkgo.draw.adapter.HomeTabsAdapter;
import bizhi.iwkgo.draw.data.DataProvider;
import bizhi.iwkgo.draw.decoration.GridSpaceItemDecoration;
import bizhi.iwkgo.draw.entity.DataModel;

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

public class HomeFrament extends AdFragment {

    @BindView(R.id.fl)
    FrameLayout fl;

    @BindView(R.id.list1)
    RecyclerView list1;

    @BindView(R.id.tabsList)
    RecyclerView tabsList;

    @BindView(R.id.list2)
    RecyclerView list2;

    @BindView(R.id.banner)
    Banner mBanner;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;


    private Home1Adapter horizontalAdapter;
    private Home2Adapter gridAdapter;
    private HomeTabsAdapter tabsAdapter;

    private DataBannerAdapter bannerAdapter;

    /**
     * Image picked by the latest image tap, held until the ad closes; when non-null, onAdClosed
     * opens the preview instead of a menu screen.
     */
    private String pendingImageUrl;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void init() {
        loadAd(fl);
        topbar.setTitle("壁纸");
        initHorizontalList();
        initTabList();
        initGridList();
        initBanner();
    }

    private void onHorizontalItemClick(BaseQuickAdapter adapter, View view, int position){
        // Strip taps store the URL straight away with no permission prompt, unlike grid and banner
        // taps.
        pendingImageUrl = horizontalAdapter.getItem(position).getImg();
        showAd();
    }

    private void onGridItemClick(BaseQuickAdapter adapter, View view, int position){
        // The item is read only inside onGranted, so a refusal leaves pendingImageUrl untouched
        // and shows no ad.
        PermissionDialog.show(activity, "用于保存下载壁纸", new PermissionDialog.PermissionCallback() {
            @Override
            public void onGranted() {
                pendingImageUrl = gridAdapter.getItem(position).getImg();
                Log.d("TAG", "id: " + gridAdapter.getItem(position).getId());
                // 只有权限通过后才调用 showAd()
                showAd();
            }

            @Override
            public void onDenied() {
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

    }

    private void onTabItemClick(BaseQuickAdapter adapter, View view, int position){
        // Marks the tab, then swaps the grid to that title's DataProvider list; for example,
        // position 1 gives 游戏, and the grid reloads with that category.
        tabsAdapter.setSelectedPosition(position);
        // 更新 gridAdapter 数据
        String category = tabsAdapter.getItem(position);
        List<DataModel> gridList = DataProvider.getList(category);
        gridAdapter.setList(gridList);
    }

    /**
     * Three fixed images; OnBannerClick casts its data back to String, so the banner adapter must
     * hand out these URL strings as item data.
     */
    private List<String> getBannerImageUrls() {
        List<String> urls = new ArrayList<>();
        urls.add("https://images.pexels.com/photos/3845457/pexels-photo-3845457.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=750&w=1260");
        urls.add("https://images.pexels.com/photos/11140195/pexels-photo-11140195.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=750&w=1260");
        urls.add("https://images.pexels.com/photos/3306174/pexels-photo-3306174.jpeg?auto=compress&cs=tinysrgb&dpr=2&h=750&w=1260");
        return urls;
    }


    /**
     * Four titles to match the four-column tab grid, so they fill one row; each title is also the
     * category key passed to DataProvider.getList.
     */
    private List<String> getTabTitles() {
        List<String> tabs = new ArrayList<>();
        tabs.add("卡通");
        tabs.add("游戏");
        tabs.add("汽车");
        tabs.add("体育");
        return tabs;
    }

    private void initBanner() {
        // 设置 Banner 数据
        bannerAdapter = new DataBannerAdapter(getBannerImageUrls());
        mBanner.setAdapter(bannerAdapter);
        mBanner.setIndicator(new CircleIndicator(getActivity()));
        mBanner.setIndicatorNormalColor(Color.WHITE);
        mBanner.setIndicatorSelectedColor(Color.parseColor("#CE00FF"));

        // 设置点击事件
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

                PermissionDialog.show(activity, "用于保存下载壁纸", new PermissionDialog.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // 只有权限通过后才调用 showAd()
                        pendingImageUrl=(String) data;
                        showAd();
                    }

                    @Override
                    public void onDenied() {
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);


            }
        });
    }

    private void initHorizontalList() {
        // 设置 list1 数据
        horizontalAdapter = new Home1Adapter(DataProvider.getList("建筑"));
        list1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list1.setAdapter(horizontalAdapter);

        horizontalAdapter.setOnItemClickListener((adapter, view, position) -> onHorizontalItemClick(adapter, view, position));
    }

    private void initGridList() {
        // 设置 list2 数据
        gridAdapter = new Home2Adapter(DataProvider.getList("卡通"));
        list2.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The decoration gets the same span count, 2, as the layout manager, with 15dp gaps.
        list2.addItemDecoration(new GridSpaceItemDecoration(2,
                QMUIDisplayHelper.dp2px(getContext(), 15),
                QMUIDisplayHelper.dp2px(getContext(), 15)));
        list2.setAdapter(gridAdapter);

        gridAdapter.setOnItemClickListener((adapter, view, position) -> onGridItemClick(adapter, view, position));
    }

    private void initTabList() {
        // 设置 tabsList 数据
        tabsAdapter = new HomeTabsAdapter(getTabTitles());
        tabsList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        tabsList.addItemDecoration(new GridSpaceItemDecoration(4,
                QMUIDisplayHelper.dp2px(getContext(), 0),
                QMUIDisplayHelper.dp2px(getContext(), 20)));
        tabsList.setAdapter(tabsAdapter);

        tabsAdapter.setOnItemClickListener((adapter, view, position) -> onTabItemClick(adapter, view, position));

    }
    /**
     * Last menu view tapped; onAdClosed only looks at it when no image URL is pending.
     */
    private View clickedView; // 存储点击的View引用

    @OnClick
    public void onClick(View v) {
        // 保存点击的View引用
        clickedView = v;
        showAd();
    }

    @Override
    protected void onAdClosed() {
        // post runs the work on a later pass of the UI thread, after the ad callback has returned.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                // A pending image wins over a menu tap: if both are set, only the preview opens.
                if (pendingImageUrl != null) {
                    ImagePreview viewer = ImagePreview.getInstance();
                    viewer.setContext(requireContext());
                    viewer.setImage(pendingImageUrl);
                    viewer.setShowDownButton(true);
                    viewer.setEnableClickClose(true);
                    viewer.start();
                } else if (clickedView != null) {
                    // 处理menu点击事件
                    switch (clickedView.getId()) {
                        // Menus 1 to 3 open MoreActivity with type 1 and their titles; menu 4 uses
                        // type 3.
                        case R.id.menu1:
                            MoreActivity.start(getContext(), 1, "排行");
                            break;
                        case R.id.menu2:
                            MoreActivity.start(getContext(), 1, "热门");
                            break;
                        case R.id.menu3:
                            MoreActivity.start(getContext(), 1, "最新");
                            break;
                        case R.id.menu4:
                            MoreActivity.start(getContext(), 3, "动态");
                            break;
                    }
                }
                // 清理状态
                pendingImageUrl = null;
            }
        });
    }


}
