/*
 * Binds the row layout for a future task instance into typed fields for its content, detail,
 * description, time, title and space views. The inflate overloads inflate the
 * item_widget_future_task_instance layout and then call bind, which can also take a root that was
 * inflated elsewhere. bind checks the required children in a fixed order and stops at the first
 * one that is missing, so one call reports at most one missing id.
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

public final class ItemWidgetFutureTaskInstanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView space;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemWidgetFutureTaskInstanceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView description, @NonNull LinearLayout detail,
      @NonNull LinearLayout parent, @NonNull ImageView space, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.description = description;
    this.detail = detail;
    this.parent = parent;
    this.space = space;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetFutureTaskInstanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetFutureTaskInstanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while still
    // returning the layout's own root. That root is added to parent separately only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_widget_future_task_instance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetFutureTaskInstanceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order content, description, detail, space, time and then title. If
    // both detail and time are missing, only detail is reported because its break leaves the block
    // first.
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

      id = R.id.detail;
      LinearLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // The parent field is the root itself, cast rather than looked up, so it can never be
      // reported missing. A root that is not a LinearLayout throws ClassCastException here
      // instead.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.space;
      ImageView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The first two arguments are the same root object, once as rootView and once as parent.
      return new ItemWidgetFutureTaskInstanceBinding((LinearLayout) rootView, content, description,
          detail, parent, space, time, title);
    }
    // The resource name comes from the view's own Resources, so it reads as the full
    // package-qualified id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
