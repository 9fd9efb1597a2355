/*
 * Quotes tab that only sets its top bar title to 语录. Its bound list gets no adapter or layout
 * manager here.
 */
package bizhi.iwkgo.draw.fragment;

import androidx.recyclerview.widget.RecyclerView;

import beatiful.diitq.paper.R;

import bizhi.iwkgo.draw.ad.AdFragment;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab4Fragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void init() {
        topbar.setTitle("语录");
    }

    /**
     * Left empty because this class never calls showAd, so no pending choice waits for an ad to
     * close.
     */
    @Override
    protected void onAdClosed() {

    }
}
