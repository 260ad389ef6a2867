/*
 * Wraps the views of notification_habit_layout: dismiss and done images, a habit title and a slot
 * indicator text, under a LinearLayout root. Callers get an instance from inflate, which inflates
 * the layout and forwards the root, or from bind on an existing root. bind checks the four
 * children in order and constructs the binding only when all are found; otherwise it throws,
 * naming the first missing one.
 */
package org.torsavan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.torsavan.diary.R;

public final class NotificationHabitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final ImageView doneButton;

  @NonNull
  public final TextView habitTitle;

  @NonNull
  public final TextView slotIndicator;

  /**
   * Reachable only through bind, so all four view arguments are lookups that succeeded.
   */
  private NotificationHabitLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dismissButton, @NonNull ImageView doneButton,
      @NonNull TextView habitTitle, @NonNull TextView slotIndicator) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.doneButton = doneButton;
    this.habitTitle = habitTitle;
    this.slotIndicator = slotIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHabitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationHabitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while still
    // returning the root itself.
    View root = inflater.inflate(R.layout.notification_habit_layout, parent, false);
    if (attachToParent) {
      // Attaches explicitly; bind below still works on the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHabitLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported in the exception.
    int id;
    // Break target for any failed lookup; falling through to the end returns the binding.
    missingId: {
      // For example, a layout without dismiss_button breaks here with id still equal to
      // R.id.dismiss_button, so the later lookups are not attempted.
      id = R.id.dismiss_button;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      ImageView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.habit_title;
      TextView habitTitle = ViewBindings.findChildViewById(rootView, id);
      if (habitTitle == null) {
        break missingId;
      }

      id = R.id.slot_indicator;
      TextView slotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (slotIndicator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new NotificationHabitLayoutBinding((LinearLayout) rootView, dismissButton, doneButton,
          habitTitle, slotIndicator);
    }
    // Resolves the failing ID to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
