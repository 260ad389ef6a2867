/*
 * Holds direct references to the two image buttons and two text views of an inflated
 * widget_item_timer layout, so callers avoid repeated id lookups. Both inflate overloads end in
 * bind, which can also take an already inflated root. bind checks that each required view exists
 * before it builds the object, so every public field is non-null once an instance exists.
 */
package org.torsavan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.torsavan.diary.R;

@SuppressWarnings("ALL")
public final class WidgetItemTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton action0;

  @NonNull
  public final ImageButton action1;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private WidgetItemTimerBinding(@NonNull LinearLayout rootView, @NonNull ImageButton action0,
      @NonNull ImageButton action1, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.action0 = action0;
    this.action1 = action1;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params and the inflater
    // returns the inflated root rather than parent. addView then attaches that root, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_item_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemTimerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.action_0;
      // Lookups stop at the first missing view, so with action_0 present and action_1 absent, the
      // exception names only action_1.
      ImageButton action0 = ViewBindings.findChildViewById(rootView, id);
      if (action0 == null) {
        break missingId;
      }

      id = R.id.action_1;
      ImageButton action1 = ViewBindings.findChildViewById(rootView, id);
      if (action1 == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new WidgetItemTimerBinding((LinearLayout) rootView, action0, action1, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
