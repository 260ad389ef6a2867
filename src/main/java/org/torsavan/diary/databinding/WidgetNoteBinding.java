/*
 * Binds an inflated widget_note layout, whose root serves as both the item field and getRoot's
 * result, and looks up its one required list view. The inflate overloads inflate the layout and
 * hand its root to bind.
 */
package org.torsavan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.torsavan.diary.R;

@SuppressWarnings("ALL")
public final class WidgetNoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final ListView listView;

  private WidgetNoteBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout item,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.item = item;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root is returned. addView attaches it only when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNoteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // item is the root itself, so this cast needs a FrameLayout root and otherwise throws
      // ClassCastException before any lookup.
      FrameLayout item = (FrameLayout) rootView;

      id = R.id.listView;
      // A missing listView breaks out of the block, and the exception gives the full resource name
      // of listView.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new WidgetNoteBinding((FrameLayout) rootView, item, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
