/*
 * Binds the widget_item_setup_dark layout to typed fields. inflate inflates the layout and hands
 * the root to bind. bind checks setup, slot0 and text in that order and throws
 * NullPointerException for the first one that is absent. The root LinearLayout is exposed both
 * through getRoot and as item, and both refer to one view.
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

public final class WidgetItemSetupDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout setup;

  @NonNull
  public final ImageView slot0;

  @NonNull
  public final TextView text;

  private WidgetItemSetupDarkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull LinearLayout setup, @NonNull ImageView slot0, @NonNull TextView text) {
    this.rootView = rootView;
    this.item = item;
    this.setup = setup;
    this.slot0 = slot0;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemSetupDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemSetupDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_item_setup_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemSetupDarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when every descendant exists.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.setup;
      LinearLayout setup = ViewBindings.findChildViewById(rootView, id);
      if (setup == null) {
        break missingId;
      }

      // slot0 is the one view this layout requires beyond those that widget_item_setup requires. A
      // layout without it is rejected here with its ID in the message.
      id = R.id.slot0;
      ImageView slot0 = ViewBindings.findChildViewById(rootView, id);
      if (slot0 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new WidgetItemSetupDarkBinding((LinearLayout) rootView, item, setup, slot0, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
