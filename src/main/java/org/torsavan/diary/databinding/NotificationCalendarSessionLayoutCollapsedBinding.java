/*
 * Wraps the views of notification_calendar_session_layout_collapsed: a title, a subtitle and a
 * start-timer image in a LinearLayout root, without the complete and dismiss images of the
 * expanded layout. inflate turns the layout into a root view and passes it to bind. bind looks up
 * the three children and builds the binding only if all are present. A root obtained elsewhere can
 * also go straight to bind.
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

public final class NotificationCalendarSessionLayoutCollapsedBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sessionSubtitle;

  @NonNull
  public final TextView sessionTitle;

  @NonNull
  public final ImageView startTimerButton;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private NotificationCalendarSessionLayoutCollapsedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sessionSubtitle, @NonNull TextView sessionTitle,
      @NonNull ImageView startTimerButton) {
    this.rootView = rootView;
    this.sessionSubtitle = sessionSubtitle;
    this.sessionTitle = sessionTitle;
    this.startTimerButton = startTimerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCalendarSessionLayoutCollapsedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no container, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCalendarSessionLayoutCollapsedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.notification_calendar_session_layout_collapsed, parent, false);
    if (attachToParent) {
      // Added after inflation so that bind sees the layout root, not the container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCalendarSessionLayoutCollapsedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported in the exception.
    int id;
    // Each null result breaks out of this block; only a fully resolved set reaches the return.
    missingId: {
      id = R.id.session_subtitle;
      TextView sessionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionSubtitle == null) {
        break missingId;
      }

      id = R.id.session_title;
      TextView sessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sessionTitle == null) {
        break missingId;
      }

      // This is the last lookup before construction; if it fails, the exception names
      // start_timer_button.
      id = R.id.start_timer_button;
      ImageView startTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (startTimerButton == null) {
        break missingId;
      }

      return new NotificationCalendarSessionLayoutCollapsedBinding((LinearLayout) rootView,
          sessionSubtitle, sessionTitle, startTimerButton);
    }
    // id is the ID of the first view not found, converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
