/*
 * Wraps the error_layout views in typed fields so callers can reach the icon, title and message
 * directly. Both inflate overloads end in bind, and an already inflated root can also be passed to
 * bind directly. bind looks up each required child in turn and throws on the first one it cannot
 * find; otherwise every field is set once in the private constructor.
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

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final ImageButton errorIcon;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView errorTitleView;

  private ErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout background,
      @NonNull ImageButton errorIcon, @NonNull TextView errorTextView,
      @NonNull TextView errorTitleView) {
    this.rootView = rootView;
    this.background = background;
    this.errorIcon = errorIcon;
    this.errorTextView = errorTextView;
    this.errorTitleView = errorTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here, even when attachToParent is true, so the layout's own root
    // reaches bind rather than the parent. Parent must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // The root doubles as the background view, so both fields hold the same LinearLayout. A root
    // of another type fails this cast before any id is checked.
    LinearLayout background = (LinearLayout) rootView;

    int id;
    // Each id is stored before its lookup, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.error_icon;
      ImageButton errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_text_view;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.error_title_view;
      TextView errorTitleView = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleView == null) {
        break missingId;
      }

      return new ErrorLayoutBinding((LinearLayout) rootView, background, errorIcon, errorTextView,
          errorTitleView);
    }
    // Only a break reaches this point, and it reports the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
