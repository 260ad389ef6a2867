/*
 * Wraps the views of notification_reminder_layout_collapsed: a complete image with a reminder
 * title and subtitle in a LinearLayout root, without the dismiss image of the expanded reminder
 * layout. inflate builds the root and passes it to bind. bind resolves the three children and
 * constructs the binding only when all are found; a missing child ends in a NullPointerException
 * that names it.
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

public final class NotificationReminderLayoutCollapsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView completeButton;

  @NonNull
  public final TextView reminderSubtitle;

  @NonNull
  public final TextView reminderTitle;

  /**
   * Private; bind is the only place instances are made.
   */
  private NotificationReminderLayoutCollapsedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView completeButton, @NonNull TextView reminderSubtitle,
      @NonNull TextView reminderTitle) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.reminderSubtitle = reminderSubtitle;
    this.reminderTitle = reminderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationReminderLayoutCollapsedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No container and no attach, so the returned binding's root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationReminderLayoutCollapsedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; the parent only feeds layout params.
    View root = inflater.inflate(R.layout.notification_reminder_layout_collapsed, parent, false);
    if (attachToParent) {
      // The explicit attach keeps the binding's root as the inflated view rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationReminderLayoutCollapsedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported in the exception.
    int id;
    // Exits on the first null, and id then holds that view's ID for the message below.
    missingId: {
      id = R.id.complete_button;
      ImageView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.reminder_subtitle;
      TextView reminderSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderSubtitle == null) {
        break missingId;
      }

      id = R.id.reminder_title;
      TextView reminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other type throws ClassCastException here.
      return new NotificationReminderLayoutCollapsedBinding((LinearLayout) rootView, completeButton,
          reminderSubtitle, reminderTitle);
    }
    // For example, a missing reminder_title yields a message ending in ":id/reminder_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
