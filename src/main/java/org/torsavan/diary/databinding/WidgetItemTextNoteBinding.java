/*
 * Binds the widget_item_text_note layout to typed fields. inflate inflates the layout and passes
 * the root to bind, which resolves button, item, parent, text and title among the root's
 * descendants, in that order. The first lookup that returns null ends bind with a
 * NullPointerException naming that view's resource. Only when all five are found is the root cast
 * to FrameLayout and stored for getRoot.
 */
package org.torsavan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.torsavan.diary.R;

public final class WidgetItemTextNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances exist only through bind, which has already checked
   * each argument for null.
   */
  private WidgetItemTextNoteBinding(@NonNull FrameLayout rootView, @NonNull ImageButton button,
      @NonNull LinearLayout item, @NonNull LinearLayout parent, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.item = item;
    this.parent = parent;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemTextNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemTextNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_item_text_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemTextNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // This parent is a descendant with ID R.id.parent. It is neither the root nor the ViewGroup
      // passed to inflate.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast is the last step, so a root that is not a FrameLayout fails with
      // ClassCastException only after all five descendants were found.
      return new WidgetItemTextNoteBinding((FrameLayout) rootView, button, item, parent, text,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
