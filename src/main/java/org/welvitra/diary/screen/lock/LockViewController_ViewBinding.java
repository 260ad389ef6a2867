/*
 * Binds the lock screen's avatars, fingerprint image, switcher, PIN indicator dots, PIN pad and
 * guide text onto a lock view controller. It also routes taps on the use-password and
 * use-fingerprint labels to the controller's click methods. The two clickable views are kept in
 * fields, so unbind can detach their listeners as well as null the controller's fields.
 * Construction must happen on the UI thread after inflation, and unbind may run only once.
 */
package org.welvitra.diary.screen.lock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

import org.welvitra.diary.R;

public class LockViewController_ViewBinding implements Unbinder {
  private LockViewController target;

  /**
   * Held only so that unbind can remove the click listener, which captures the controller.
   */
  private View usePasswordView;

  private View useFingerprintView;

  @UiThread
  public LockViewController_ViewBinding(final LockViewController target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.avatarPassword = Utils.findRequiredViewAsType(source, R.id.avatar_password, "field 'avatarPassword'", ImageView.class);
    target.fingerprint = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'fingerprint'", ImageView.class);
    View view;
    // A single lookup serves both the field and the click handler, so the description names both.
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.use_password, "field 'usePassword' and method 'usePasswordClick'");
    target.usePassword = Utils.castView(view, R.id.use_password, "field 'usePassword'", TextView.class);
    usePasswordView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // does not call usePasswordClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.usePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.use_fingerprint, "field 'useFingerprint' and method 'useFingerprintClick'");
    target.useFingerprint = Utils.castView(view, R.id.use_fingerprint, "field 'useFingerprint'", TextView.class);
    useFingerprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useFingerprintClick();
      }
    });
    target.switcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'switcher'", ViewSwitcher.class);
    target.indicatorDots = Utils.findRequiredViewAsType(source, R.id.indicator_dots, "field 'indicatorDots'", IndicatorDots.class);
    target.pinlockView = Utils.findRequiredViewAsType(source, R.id.pin_lock_view, "field 'pinlockView'", PinLockView.class);
    target.guideText = Utils.findRequiredViewAsType(source, R.id.guide_text, "field 'guideText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.avatarPassword = null;
    target.fingerprint = null;
    target.usePassword = null;
    target.useFingerprint = null;
    target.switcher = null;
    target.indicatorDots = null;
    target.pinlockView = null;
    target.guideText = null;

    // Clearing the listeners stops these views from holding the controller through the anonymous
    // listeners after unbind.
    usePasswordView.setOnClickListener(null);
    usePasswordView = null;
    useFingerprintView.setOnClickListener(null);
    useFingerprintView = null;
  }
}
