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

public final class ItemWidgetTodosTodoBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object is also exposed as the public parent field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout detail;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final LinearLayout subtask;

  @NonNull
  public final TextView subtaskTitle;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already found every argument.
   */
  private ItemWidgetTodosTodoBinding(@NonNull LinearLayout rootView, @NonNull ImageView check,
      @NonNull ImageView checkBox, @NonNull LinearLayout content, @NonNull TextView description,
      @NonNull LinearLayout detail, @NonNull LinearLayout parent, @NonNull LinearLayout subtask,
      @NonNull TextView subtaskTitle, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.checkBox = checkBox;
    this.content = content;
    this.description = description;
    this.detail = detail;
    this.parent = parent;
    this.subtask = subtask;
    this.subtaskTitle = subtaskTitle;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetTodosTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetTodosTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, because inflate would then return
    // the parent instead of the layout root; the parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.item_widget_todos_todo, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, so bind below still receives the inflated root.
      parent.addView(root);
    }
    // bind looks the children up again on the new root; a layout lacking any required ID fails
    // here.
    return bind(root);
  }

  @NonNull
  public static ItemWidgetTodosTodoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; the only normal
    // exit is the return at its end.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds the ID of the view
      // that was not found.
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkBox;
      ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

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

      // Cast without an ID lookup; if rootView is not a LinearLayout this throws
      // ClassCastException before the remaining children are checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.subtask;
      LinearLayout subtask = ViewBindings.findChildViewById(rootView, id);
      if (subtask == null) {
        break missingId;
      }

      id = R.id.subtask_title;
      TextView subtaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (subtaskTitle == null) {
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

      return new ItemWidgetTodosTodoBinding((LinearLayout) rootView, check, checkBox, content,
          description, detail, parent, subtask, subtaskTitle, time, title);
    }
    // Turns the numeric ID into its full resource name in package:id/name form; for example, a
    // missing subtask view gives a message ending in ":id/subtask".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
