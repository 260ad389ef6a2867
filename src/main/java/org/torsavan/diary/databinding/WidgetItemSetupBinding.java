/*
 * Binds the widget_item_setup layout, whose root is a LinearLayout, to typed fields. inflate
 * inflates the layout and passes the root to bind. bind takes the root itself as parent and looks
 * up setup and then text among its descendants. If either lookup returns null, bind throws
 * NullPointerException naming that view's resource. Otherwise getRoot and the parent field return
 * the same object.
 */
package org.torsavan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.torsavan.diary.R;

public final class WidgetItemSetupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final LinearLayout setup;

  @NonNull
  public final TextView text;

  private WidgetItemSetupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent,
      @NonNull LinearLayout setup, @NonNull TextView text) {
    this.rootView = rootView;
    this.parent = parent;
    this.setup = setup;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_item_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemSetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // parent is the root itself rather than a looked-up descendant, so it needs no null check. A
      // root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.setup;
      LinearLayout setup = ViewBindings.findChildViewById(rootView, id);
      if (setup == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new WidgetItemSetupBinding((LinearLayout) rootView, parent, setup, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
