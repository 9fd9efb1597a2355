/*
 * Binds SettingFragment's views by id and routes the notice, feedback, policy and privacy-row
 * clicks to viewClick through debounced listeners; unbind releases nothing.
 */
package bizhi.iwkgo.draw.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import beatiful.diitq.paper.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View view) {
    target.topBar= Utils.findRequiredViewAsType(view,R.id.topbar,"field 'topBar'",QMUITopBarLayout.class);
    // The notice view is looked up once and used both as the qib_user_notice field and as a click
    // source, so the lookup message names both roles.
    View noticeView = Utils.findRequiredView(view,R.id.qib_user_notice,"field 'qib_user_notice' and method 'viewClick'");
    // castView throws at bind time if the view with this id is not an ImageView.
    target.qib_user_notice= Utils.castView(noticeView,R.id.qib_user_notice,"field 'qib_user_notice'", ImageView.class);
    noticeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewClick(view);
      }
    });
    // fl only holds the ad and gets no listener.
    target.fl= Utils.findRequiredViewAsType(view,R.id.fl,"field 'fl'", FrameLayout.class);
    Utils.findRequiredView(view,R.id.feedback,"method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewClick(view);
      }
    });
    Utils.findRequiredView(view,R.id.policy,"method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewClick(view);
      }
    });
    Utils.findRequiredView(view,R.id.layoutPrivacy,"method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewClick(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
