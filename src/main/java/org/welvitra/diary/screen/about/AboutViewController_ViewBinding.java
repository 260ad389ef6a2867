/*
 * Connects the about screen's layout to AboutViewController. The constructor stores the version
 * TextView in the controller and finds six views by id, giving each a click listener that calls
 * one controller method. The clickable views are kept in fields so that unbind can remove those
 * listeners and drop every reference. After unbind the binding cannot be reused.
 */
package org.welvitra.diary.screen.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.welvitra.diary.R;

public class AboutViewController_ViewBinding implements Unbinder {
  private AboutViewController target;

  private View translateView;

  private View privacyView;

  private View facebookView;

  private View instagramView;

  private View otherAppsView;

  private View playStoreView;

  @UiThread
  public AboutViewController_ViewBinding(AboutViewController target) {
    // Views are looked up under the window's decor view, so the layout must already be set there
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutViewController_ViewBinding(final AboutViewController target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when source lacks the id, and the typed lookup also throws when the
    // view is not a TextView; the quoted text names the member in that error.
    target.appVersionDescription = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersionDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onPrivacyClick'");
    privacyView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks on any debouncing listener until a
    // reset posted by the last accepted click has run, so a fast double tap calls onPrivacyClick
    // once; the listeners below behave the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_on_play_store, "method 'onPlayStoreClick'");
    playStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayStoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_on_facebook, "method 'onFacebookClick'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.followOnInstagram, "method 'onInstagramClick'");
    instagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInstagramClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.other_apps, "method 'onOtherAppsClick'");
    otherAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherAppsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.translate, "method 'onTranslateClick'");
    translateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTranslateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutViewController target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appVersionDescription = null;

    // Each listener must be removed because the anonymous listeners hold the controller, and the
    // views may outlive this binding.
    privacyView.setOnClickListener(null);
    privacyView = null;
    playStoreView.setOnClickListener(null);
    playStoreView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
    otherAppsView.setOnClickListener(null);
    otherAppsView = null;
    translateView.setOnClickListener(null);
    translateView = null;
  }
}
