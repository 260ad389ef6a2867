/*
 * Wraps the views of notification_calendar_session_layout: two action images, a title and
 * subtitle, and a start-timer image, under a LinearLayout root. inflate builds the root from the
 * layout and delegates to bind; bind can also be called directly on a root inflated elsewhere.
 * bind resolves the five children in declaration order and constructs the binding only when every
 * one is found; otherwise it throws, naming the first absent ID. The collapsed variant uses the
 * same session_title, session_subtitle and start_timer_button IDs but has its own binding.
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

public final class NotificationCalendarSessionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and set once by the private constructor, so a binding keeps pointing at the
   * views it was created with.
   */
  @NonNull
  public final ImageView completeButton;

  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final TextView sessionSubtitle;

  @NonNull
  public final TextView sessionTitle;

  @NonNull
  public final ImageView startTimerButton;

  /**
   * Private: bind is the only caller, so no instance exists with a missing view.
   */
  private NotificationCalendarSessionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView completeButton, @NonNull ImageView dismissButton,
      @NonNull TextView sessionSubtitle, @NonNull TextView sessionTitle,
      @NonNull ImageView startTimerButton) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.dismissButton = dismissButton;
    this.sessionSubtitle = sessionSubtitle;
    this.sessionTitle = sessionTitle;
    this.startTimerButton = startTimerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout type rather than View, so callers can use LinearLayout methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static NotificationCalendarSessionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container; the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCalendarSessionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.notification_calendar_session_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind finds the children again on the fresh root; a layout missing one of the IDs fails here.
    return bind(root);
  }

  @NonNull
  public static NotificationCalendarSessionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported in the exception.
    int id;
    // The labeled block works as a forward jump: a null lookup breaks to the throw and skips
    // construction.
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

      id = R.id.start_timer_button;
      ImageView startTimerButton = ViewBindings.findChildViewById(rootView, id);
      if (startTimerButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new NotificationCalendarSessionLayoutBinding((LinearLayout) rootView, completeButton,
          dismissButton, sessionSubtitle, sessionTitle, startTimerButton);
    }
    // For example, if session_title is absent, id holds R.id.session_title and the message ends
    // with ":id/session_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
