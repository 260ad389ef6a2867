/*
 * Binds the widget_item_task layout to typed fields. inflate inflates the layout, optionally
 * attaches it to a container, and hands the root to bind. bind resolves content, description,
 * three indexed notes with their containers, and title. The lookups run in a fixed order, and the
 * first null result aborts with a NullPointerException naming the missing ID, so no partly filled
 * instance can exist. The root LinearLayout is stored twice, as rootView and as parent, so getRoot
 * and the parent field are one object.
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

public final class WidgetItemTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView description;

  /**
   * note0 to note2 pair with noteParent0 to noteParent2 by index only. bind looks each one up
   * separately and does not check that a note sits inside the container with the same number.
   */
  @NonNull
  public final TextView note0;

  @NonNull
  public final TextView note1;

  @NonNull
  public final TextView note2;

  @NonNull
  public final LinearLayout noteParent0;

  @NonNull
  public final LinearLayout noteParent1;

  @NonNull
  public final LinearLayout noteParent2;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView title;

  private WidgetItemTaskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView description, @NonNull TextView note0, @NonNull TextView note1,
      @NonNull TextView note2, @NonNull LinearLayout noteParent0, @NonNull LinearLayout noteParent1,
      @NonNull LinearLayout noteParent2, @NonNull LinearLayout parent, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.description = description;
    this.note0 = note0;
    this.note1 = note1;
    this.note2 = note2;
    this.noteParent0 = noteParent0;
    this.noteParent1 = noteParent1;
    this.noteParent2 = noteParent2;
    this.parent = parent;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching inside this method, while the inflater can still use parent,
    // when one is given, to create the root's layout params.
    View root = inflater.inflate(R.layout.widget_item_task, parent, false);
    // With attachToParent true, the container must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetItemTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.note_0;
      TextView note0 = ViewBindings.findChildViewById(rootView, id);
      if (note0 == null) {
        break missingId;
      }

      id = R.id.note_1;
      TextView note1 = ViewBindings.findChildViewById(rootView, id);
      if (note1 == null) {
        break missingId;
      }

      id = R.id.note_2;
      TextView note2 = ViewBindings.findChildViewById(rootView, id);
      if (note2 == null) {
        break missingId;
      }

      id = R.id.note_parent_0;
      LinearLayout noteParent0 = ViewBindings.findChildViewById(rootView, id);
      if (noteParent0 == null) {
        break missingId;
      }

      id = R.id.note_parent_1;
      LinearLayout noteParent1 = ViewBindings.findChildViewById(rootView, id);
      if (noteParent1 == null) {
        break missingId;
      }

      id = R.id.note_parent_2;
      LinearLayout noteParent2 = ViewBindings.findChildViewById(rootView, id);
      if (noteParent2 == null) {
        break missingId;
      }

      // Unlike the other entries, parent is the root itself and needs no lookup. The cast sits
      // between the note_parent_2 and title lookups, so a root of the wrong type throws
      // ClassCastException only after all earlier views were found.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WidgetItemTaskBinding((LinearLayout) rootView, content, description, note0, note1,
          note2, noteParent0, noteParent1, noteParent2, parent, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
