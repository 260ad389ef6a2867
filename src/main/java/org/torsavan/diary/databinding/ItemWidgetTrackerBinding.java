/*
 * Binds the item_widget_tracker layout. inflate creates the root from that layout, optionally adds
 * it to a container, and hands it to bind, which resolves the add, content and title children and
 * wraps them. An instance is built only after all three are found. The parent field is the root
 * LinearLayout itself.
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

public final class ItemWidgetTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final LinearLayout content;

  /**
   * Same object as the root; bind assigns it by a cast, not by a lookup.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView title;

  private ItemWidgetTrackerBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull LinearLayout content, @NonNull LinearLayout parent, @NonNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.content = content;
    this.parent = parent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot stays false so that the call returns the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_widget_tracker, parent, false);
    if (attachToParent) {
      // Attached by hand afterwards, so bind below still receives the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetTrackerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported in the exception.
    int id;
    // Reaching the end of this block means all three lookups succeeded; any break skips the return
    // and lands on the throw.
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when add and
      // content were found.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemWidgetTrackerBinding((LinearLayout) rootView, add, content, parent, title);
    }
    // id still holds the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
