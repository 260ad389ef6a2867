/*
 * Wraps the views of notification_timer_layout: an action control, a stop control, clock text, a
 * clock description and a subtitle, under a LinearLayout root. inflate inflates the layout and
 * forwards the root to bind, or a caller passes an existing root to bind directly. bind looks up
 * the five children in order and constructs the binding only when each is found; otherwise it
 * throws, naming the first missing ID.
 */
package org.torsavan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.torsavan.diary.R;

public final class NotificationTimerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so the layout may use any view class here; only View methods are
   * available without a cast.
   */
  @NonNull
  public final View actionButton;

  @NonNull
  public final TextView clockDescription;

  @NonNull
  public final TextView clockText;

  /**
   * Also a plain View, like actionButton.
   */
  @NonNull
  public final View stopButton;

  @NonNull
  public final TextView subtitle;

  /**
   * Private; bind calls it only after all five lookups succeed.
   */
  private NotificationTimerLayoutBinding(@NonNull LinearLayout rootView, @NonNull View actionButton,
      @NonNull TextView clockDescription, @NonNull TextView clockText, @NonNull View stopButton,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.clockDescription = clockDescription;
    this.clockText = clockText;
    this.stopButton = stopButton;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the root is detached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, which makes inflate return the layout root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.notification_timer_layout, parent, false);
    if (attachToParent) {
      // Attached explicitly so that bind below still gets the root rather than the container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTimerLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported in the exception.
    int id;
    // Break target shared by all five checks; the return at the end runs only when none of them
    // breaks.
    missingId: {
      id = R.id.action_button;
      // findChildViewById is generic, so the result is assigned as a View with no narrower type.
      View actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.clock_description;
      TextView clockDescription = ViewBindings.findChildViewById(rootView, id);
      if (clockDescription == null) {
        break missingId;
      }

      id = R.id.clock_text;
      TextView clockText = ViewBindings.findChildViewById(rootView, id);
      if (clockText == null) {
        break missingId;
      }

      id = R.id.stop_button;
      View stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new NotificationTimerLayoutBinding((LinearLayout) rootView, actionButton,
          clockDescription, clockText, stopButton, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking clock_text throws with a message ending in ":id/clock_text",
    // and stop_button and subtitle are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
