/*
 * Connects the account settings screen's views to fields of AccountSettingsViewController and
 * sends their taps to its handler methods, using Butter Knife's lookup helpers. The constructor
 * finds each view by id in the source tree and stores it in the controller. It also keeps its own
 * reference to every clickable view, so that unbind can later detach the listeners. After one
 * unbind the binding is spent, and a second call throws.
 */
package org.welvitra.diary.screen.settings.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.welvitra.diary.R;

public class AccountSettingsViewController_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already released, which is what makes a
   * repeated unbind throw.
   */
  private AccountSettingsViewController viewController;

  /**
   * The clickable views are held here as well as in the controller, because resetChallenge has no
   * controller field and unbind still has to reach it to remove its listener.
   */
  private View wifiOnlyView;

  private View syncAllView;

  private View logoutView;

  private View resetChallengeView;

  @UiThread
  public AccountSettingsViewController_ViewBinding(final AccountSettingsViewController target) {
    // The window's decor view is the search root, so the ids are looked up across the whole
    // window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingsViewController_ViewBinding(final AccountSettingsViewController target,
      View source) {
    this.viewController = target;

    // Butter Knife throws if the id is absent or the view is not of the requested class; the
    // quoted description names the field in that error.
    target.email = Utils.findRequiredViewAsType(source, R.id.account_des, "field 'email'", TextView.class);
    target.wifiOnlySwitch = Utils.findRequiredViewAsType(source, R.id.wifi_only_switch, "field 'wifiOnlySwitch'", SwitchCompat.class);
    View view;
    // One local is reused for all four clickable views, and each view is stored both in the
    // controller and in this binding.
    view = Utils.findRequiredView(source, R.id.wifi_only, "field 'wifiOnly' and method 'onWifiBackupOnlyClick'");
    target.wifiOnly = view;
    wifiOnlyView = view;
    // A debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWifiBackupOnlyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sync_all, "field 'syncAll' and method 'onSyncAllClick'");
    target.syncAll = view;
    syncAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSyncAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onLogoutClick'");
    target.logout = view;
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
    // Only a click handler is bound here and no controller field is set, so unbind clears just
    // this listener.
    view = Utils.findRequiredView(source, R.id.resetChallenge, "method 'onResetChallengeClick'");
    resetChallengeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetChallengeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingsViewController viewController = this.viewController;
    if (viewController == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the guard above trips on any later call even if the rest of
    // unbind fails.
    this.viewController = null;

    viewController.email = null;
    viewController.wifiOnlySwitch = null;
    viewController.wifiOnly = null;
    viewController.syncAll = null;
    viewController.logout = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // controller reachable after teardown.
    wifiOnlyView.setOnClickListener(null);
    wifiOnlyView = null;
    syncAllView.setOnClickListener(null);
    syncAllView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    resetChallengeView.setOnClickListener(null);
    resetChallengeView = null;
  }
}
