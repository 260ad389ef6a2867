/*
 * Wraps the views of notification_reminder_layout: complete and dismiss images plus a reminder
 * title and subtitle, under a LinearLayout root. inflate inflates that layout and passes the root
 * to bind; bind can also be called directly on an existing root. bind resolves the four children
 * in order and constructs the binding only if all are present, so every public field refers to a
 * real view. A missing child raises a NullPointerException that names it.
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

public final class NotificationReminderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView completeButton;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final TextView reminderSubtitle;

  @NonNull
  public final TextView reminderTitle;

  /**
   * Called only from bind, once all four lookups have succeeded.
   */
  private NotificationReminderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView completeButton, @NonNull ImageView dismissButton,
      @NonNull TextView reminderSubtitle, @NonNull TextView reminderTitle) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.dismissButton = dismissButton;
    this.reminderSubtitle = reminderSubtitle;
    this.reminderTitle = reminderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static NotificationReminderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; the parent, if any, only
    // contributes layout params.
    View root = inflater.inflate(R.layout.notification_reminder_layout, parent, false);
    if (attachToParent) {
      // Adds the root after inflation so that bind still receives it and not the container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationReminderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported in the exception.
    int id;
    // Labeled block: a failed lookup jumps past the return to the throw.
    missingId: {
      id = R.id.complete_button;
      ImageView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      ImageView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      // For example, with complete_button and dismiss_button present but reminder_subtitle absent,
      // the break here leaves id as R.id.reminder_subtitle, and reminder_title is never looked up.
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

      return new NotificationReminderLayoutBinding((LinearLayout) rootView, completeButton,
          dismissButton, reminderSubtitle, reminderTitle);
    }
    // Converts that ID to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
