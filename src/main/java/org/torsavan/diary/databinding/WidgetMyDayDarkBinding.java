/*
 * Binds an inflated widget_my_day_dark layout with the same five looked-up views and root field as
 * WidgetMyDayBinding; only the layout resource it inflates differs. bind builds the object only
 * after every lookup succeeds, so all public fields are non-null. Any missing view raises a
 * NullPointerException carrying the resource name of the first missing id.
 */
package org.torsavan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.torsavan.diary.R;

@SuppressWarnings("ALL")
public final class WidgetMyDayDarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton add;

  @NonNull
  public final ImageButton commandCenter;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final FrameLayout view;

  private WidgetMyDayDarkBinding(@NonNull FrameLayout rootView, @NonNull ImageButton add,
      @NonNull ImageButton commandCenter, @NonNull ListView listView, @NonNull TextView title,
      @NonNull LinearLayout top, @NonNull FrameLayout view) {
    this.rootView = rootView;
    this.add = add;
    this.commandCenter = commandCenter;
    this.listView = listView;
    this.title = title;
    this.top = top;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMyDayDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMyDayDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the inflated root rather than parent. Attaching
    // happens through addView and needs parent to be non-null.
    View root = inflater.inflate(R.layout.widget_my_day_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMyDayDarkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.add;
      // Order matters only for the error message: add is checked first, so a layout lacking both
      // add and title reports add.
      ImageButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.command_center;
      ImageButton commandCenter = ViewBindings.findChildViewById(rootView, id);
      if (commandCenter == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      // A view with this id that is not a LinearLayout throws ClassCastException at this
      // assignment.
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root must be a FrameLayout; view then equals what getRoot returns.
      FrameLayout view = (FrameLayout) rootView;

      return new WidgetMyDayDarkBinding((FrameLayout) rootView, add, commandCenter, listView, title,
          top, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
