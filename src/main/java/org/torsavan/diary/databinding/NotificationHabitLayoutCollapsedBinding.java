/*
 * Wraps the views of notification_habit_layout_collapsed: a done image, a habit title and a slot
 * indicator under a LinearLayout root, without the dismiss image of the expanded habit layout.
 * inflate inflates the layout and hands the root to bind. bind resolves the three children and
 * builds the binding only when all exist; otherwise it throws with the first missing ID.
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

public final class NotificationHabitLayoutCollapsedBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView doneButton;

  @NonNull
  public final TextView habitTitle;

  @NonNull
  public final TextView slotIndicator;

  /**
   * Private, so instances are created only by bind after successful lookups.
   */
  private NotificationHabitLayoutCollapsedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView doneButton, @NonNull TextView habitTitle,
      @NonNull TextView slotIndicator) {
    this.rootView = rootView;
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
  public static NotificationHabitLayoutCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no container; the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationHabitLayoutCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.notification_habit_layout_collapsed, parent, false);
    if (attachToParent) {
      // Attaching is done here instead, which leaves bind with the right view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHabitLayoutCollapsedBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported in the exception.
    int id;
    // Any failed lookup breaks here to the throw; once one ID is missing, the later IDs are not
    // checked.
    missingId: {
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

      // The cast requires a LinearLayout root; other types throw ClassCastException.
      return new NotificationHabitLayoutCollapsedBinding((LinearLayout) rootView, doneButton,
          habitTitle, slotIndicator);
    }
    // The message uses the full resource name of the missing ID, for example ending in
    // ":id/slot_indicator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
