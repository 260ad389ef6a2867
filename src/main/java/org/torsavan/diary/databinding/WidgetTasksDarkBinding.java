/*
 * Binds an inflated widget_tasks_dark layout with the same list view, newTodo button, title and
 * FrameLayout root as WidgetTasksBinding; only the inflated layout resource differs. bind returns
 * a binding only when all three child views are found, so its public fields are never null.
 * Otherwise it throws a NullPointerException with the resource name of the first missing id.
 */
package org.torsavan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.torsavan.diary.R;

@SuppressWarnings("ALL")
public final class WidgetTasksDarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ImageButton newTodo;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout view;

  private WidgetTasksDarkBinding(@NonNull FrameLayout rootView, @NonNull ListView listView,
      @NonNull ImageButton newTodo, @NonNull TextView title, @NonNull FrameLayout view) {
    this.rootView = rootView;
    this.listView = listView;
    this.newTodo = newTodo;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTasksDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTasksDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of parent, and parent only
    // supplies layout params. addView attaches the root when asked, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.widget_tasks_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTasksDarkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.listView;
      // Lookups search below the root and stop at the first miss, so a layout lacking both
      // listView and title reports listView.
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.newTodo;
      ImageButton newTodo = ViewBindings.findChildViewById(rootView, id);
      if (newTodo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // view is the root object itself; a root of another type makes this cast throw
      // ClassCastException.
      FrameLayout view = (FrameLayout) rootView;

      return new WidgetTasksDarkBinding((FrameLayout) rootView, listView, newTodo, title, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
