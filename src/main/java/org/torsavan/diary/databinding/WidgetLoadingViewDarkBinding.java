/*
 * Binds an inflated widget_loading_view_dark layout with the same fields and checks as
 * WidgetLoadingViewBinding; only the layout resource differs. inflate produces the root and bind
 * finds itemTitle below it, throwing a NullPointerException with that id's resource name when it
 * is absent.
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

@SuppressWarnings("ALL")
public final class WidgetLoadingViewDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout view;

  private WidgetLoadingViewDarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTitle, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingViewDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadingViewDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated root. parent, if given, only
    // supplies layout params until addView attaches the root, and a null parent with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.widget_loading_view_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadingViewDarkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // view and rootView are one object, so the view field equals getRoot(); the cast needs a
      // LinearLayout root.
      LinearLayout view = (LinearLayout) rootView;

      return new WidgetLoadingViewDarkBinding((LinearLayout) rootView, itemTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
