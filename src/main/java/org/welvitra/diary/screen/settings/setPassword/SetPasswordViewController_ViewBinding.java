/*
 * Finds the PIN screen's dot indicator, PIN pad and two text views by id in a given view tree and
 * assigns them to SetPasswordViewController's fields; unbind sets those fields back to null. No
 * listeners are attached, so teardown only has fields to clear. Binding needs an explicit source
 * view.
 */
package org.welvitra.diary.screen.settings.setPassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

import org.welvitra.diary.R;

public class SetPasswordViewController_ViewBinding implements Unbinder {
  private SetPasswordViewController viewController;

  @UiThread
  public SetPasswordViewController_ViewBinding(SetPasswordViewController target, View source) {
    this.viewController = target;

    // Each lookup throws if the id is missing from source or the view has another class.
    target.indicatorDots = Utils.findRequiredViewAsType(source, R.id.indicator_dots, "field 'indicatorDots'", IndicatorDots.class);
    target.pinlockView = Utils.findRequiredViewAsType(source, R.id.pin_lock_view, "field 'pinlockView'", PinLockView.class);
    target.topText = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'topText'", TextView.class);
    target.middleText = Utils.findRequiredViewAsType(source, R.id.middle_text, "field 'middleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordViewController viewController = this.viewController;
    // A cleared binding has a null controller, so calling unbind twice throws here.
    if (viewController == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewController = null;

    viewController.indicatorDots = null;
    viewController.pinlockView = null;
    viewController.topText = null;
    viewController.middleText = null;
  }
}
