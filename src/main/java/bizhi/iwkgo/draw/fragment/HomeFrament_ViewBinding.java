/*
 * Wires HomeFrament's views once its layout is inflated: it finds each annotated field by id,
 * casts it to the declared type, and attaches click listeners on the four menu views, all calling
 * onClick. A missing id or wrong view type makes the lookup throw at bind time rather than on
 * first use. unbind releases nothing, so the fields keep their views.
 */
package bizhi.iwkgo.draw.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import beatiful.diitq.paper.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.youth.banner.Banner;

public class HomeFrament_ViewBinding implements Unbinder {
  @UiThread
  public HomeFrament_ViewBinding(final HomeFrament target, View view) {
    target.topbar= Utils.findRequiredViewAsType(view,R.id.topbar,"field 'topbar'",QMUITopBarLayout.class);
    target.list1= Utils.findRequiredViewAsType(view,R.id.list1,"field 'list1'", RecyclerView.class);
    target.tabsList= Utils.findRequiredViewAsType(view,R.id.tabsList,"field 'tabsList'", RecyclerView.class);
    target.list2= Utils.findRequiredViewAsType(view,R.id.list2,"field 'list2'", RecyclerView.class);
    target.mBanner= Utils.findRequiredViewAsType(view,R.id.banner,"field 'mBanner'", Banner.class);
    target.fl= Utils.findRequiredViewAsType(view,R.id.fl,"field 'fl'", FrameLayout.class);
    // DebouncingOnClickListener ignores a second click that lands right after the first, so a
    // double tap on a menu starts only one showAd.
    Utils.findRequiredView(view,R.id.menu1,"method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    Utils.findRequiredView(view,R.id.menu2,"method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    Utils.findRequiredView(view,R.id.menu3,"method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    Utils.findRequiredView(view,R.id.menu4,"method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
