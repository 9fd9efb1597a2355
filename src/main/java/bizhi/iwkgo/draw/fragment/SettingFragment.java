/*
 * Settings screen: init loads the ad into fl, sets the title and shows the recommendation icon for
 * the state in RecommendPrefs. Clicks wired by the binding class reach viewClick. It either opens
 * the feedback screen or one of two privacy pages, or it flips the stored recommendation flag,
 * swapping the icon and showing a toast.
 */
package bizhi.iwkgo.draw.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import beatiful.diitq.paper.R;

import bizhi.iwkgo.draw.activty.FeedbackActivity;
import bizhi.iwkgo.draw.activty.PrivacyActivity;
import bizhi.iwkgo.draw.ad.AdFragment;
import bizhi.iwkgo.draw.ad.RecommendPrefs;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends AdFragment {

    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @BindView(R.id.fl)
    FrameLayout fl;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        loadAd(fl);
        topBar.setTitle("我的");
        qib_user_notice.setImageResource(RecommendPrefs.isEnabled()?R.mipmap.icon_set_notice_open: R.mipmap.icon_set_notice_close);
        // The toggle is visible only for the vivo, xiaomi and baidu channels and GONE for all
        // others.
        qib_user_notice.setVisibility("vivo".equals(this.getString(R.string.channel)) || "xiaomi".equals(this.getString(R.string.channel)) || "baidu".equals(this.getString(R.string.channel))?View.VISIBLE:View.GONE);

    }
    @OnClick
    public void viewClick(View view)
    {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                // policy passes 1 and layoutPrivacy passes 0 to the same activity.
                PrivacyActivity.start(getContext(),1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(),0);
                break;
            case R.id.qib_user_notice:
                // Reads the stored flag on each tap rather than a cached copy, so icon, prefs and
                // toast follow whatever value is saved.
                if(RecommendPrefs.isEnabled()){
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    RecommendPrefs.setEnabled(false);
                    Toast.makeText(getActivity(),"个性化推荐已关闭",Toast.LENGTH_SHORT).show();
                }else{
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    RecommendPrefs.setEnabled(true);
                    Toast.makeText(getActivity(),"个性化推荐已开启",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
