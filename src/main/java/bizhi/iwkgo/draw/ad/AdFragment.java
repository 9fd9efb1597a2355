/*
 * Common base for fragments that inflate a layout, bind views with ButterKnife and then run
 * init(). onCreateView inflates getLayoutId() and binds; onViewCreated stores the host activity
 * before calling init(), so init() can use both the bound views and the activity. loadAd and
 * showAd hand that activity to AdService.
 */
package bizhi.iwkgo.draw.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.standin.ads.AdService;

/**
 * Base of the tabs: inflates getLayoutId(), binds it and calls init(). showAd() shows an
 * interstitial whose close calls onAdClosed().
 */
public abstract class AdFragment extends Fragment {

    /**
     * Null until onViewCreated, so loadAd and showAd must not run before the view exists.
     */
    protected Activity activity;

    protected abstract int getLayoutId();

    protected abstract void init();

    protected void onAdClosed() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        activity = requireActivity();
        init();
    }

    protected void loadAd(FrameLayout fl) {
        AdService.showBanner(activity, fl);
    }

    protected void showAd() {
        AdService.showInterstitial(activity, this::onAdClosed);
    }
}
