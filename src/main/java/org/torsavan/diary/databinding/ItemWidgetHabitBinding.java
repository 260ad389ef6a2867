/*
 * Binds a habit widget row into typed fields: a caption, a text view, a second row container and
 * ten image slots numbered 0 to 9. The inflate overloads inflate item_widget_habit and then call
 * bind, the same path used for a root inflated elsewhere. bind looks up each required child in
 * declaration order and throws on the first one missing, naming it. Otherwise it passes all
 * fifteen views to the private constructor, and the fields stay fixed for the life of the binding.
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

public final class ItemWidgetHabitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final LinearLayout item;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final ImageView slot0;

  @NonNull
  public final ImageView slot1;

  @NonNull
  public final ImageView slot2;

  @NonNull
  public final ImageView slot3;

  @NonNull
  public final ImageView slot4;

  @NonNull
  public final ImageView slot5;

  @NonNull
  public final ImageView slot6;

  @NonNull
  public final ImageView slot7;

  @NonNull
  public final ImageView slot8;

  @NonNull
  public final ImageView slot9;

  @NonNull
  public final TextView text;

  /**
   * The argument order must match the call at the end of bind exactly. Adding or removing a view
   * means changing both places, since all ten slots share one type and a misordered slot would
   * still compile.
   */
  private ItemWidgetHabitBinding(@NonNull LinearLayout rootView, @NonNull TextView caption,
      @NonNull LinearLayout item, @NonNull LinearLayout secondRow, @NonNull ImageView slot0,
      @NonNull ImageView slot1, @NonNull ImageView slot2, @NonNull ImageView slot3,
      @NonNull ImageView slot4, @NonNull ImageView slot5, @NonNull ImageView slot6,
      @NonNull ImageView slot7, @NonNull ImageView slot8, @NonNull ImageView slot9,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.caption = caption;
    this.item = item;
    this.secondRow = secondRow;
    this.slot0 = slot0;
    this.slot1 = slot1;
    this.slot2 = slot2;
    this.slot3 = slot3;
    this.slot4 = slot4;
    this.slot5 = slot5;
    this.slot6 = slot6;
    this.slot7 = slot7;
    this.slot8 = slot8;
    this.slot9 = slot9;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and, if requested, added afterwards. This
    // keeps the returned binding rooted at the layout rather than at parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_widget_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetHabitBinding bind(@NonNull View rootView) {
    // id always holds the id about to be looked up, so the error after the block can name the
    // exact view that broke out.
    int id;
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The item field is the root cast to LinearLayout, not a looked-up child. It cannot be
      // missing, but a root of another type throws ClassCastException before second_row is
      // checked.
      LinearLayout item = (LinearLayout) rootView;

      id = R.id.second_row;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      // The slots are resolved one at a time from 0 to 9. If slot3 and slot7 are both absent, the
      // break at slot3 ends the block, so the message names only slot3.
      id = R.id.slot0;
      ImageView slot0 = ViewBindings.findChildViewById(rootView, id);
      if (slot0 == null) {
        break missingId;
      }

      id = R.id.slot1;
      ImageView slot1 = ViewBindings.findChildViewById(rootView, id);
      if (slot1 == null) {
        break missingId;
      }

      id = R.id.slot2;
      ImageView slot2 = ViewBindings.findChildViewById(rootView, id);
      if (slot2 == null) {
        break missingId;
      }

      id = R.id.slot3;
      ImageView slot3 = ViewBindings.findChildViewById(rootView, id);
      if (slot3 == null) {
        break missingId;
      }

      id = R.id.slot4;
      ImageView slot4 = ViewBindings.findChildViewById(rootView, id);
      if (slot4 == null) {
        break missingId;
      }

      id = R.id.slot5;
      ImageView slot5 = ViewBindings.findChildViewById(rootView, id);
      if (slot5 == null) {
        break missingId;
      }

      id = R.id.slot6;
      ImageView slot6 = ViewBindings.findChildViewById(rootView, id);
      if (slot6 == null) {
        break missingId;
      }

      id = R.id.slot7;
      ImageView slot7 = ViewBindings.findChildViewById(rootView, id);
      if (slot7 == null) {
        break missingId;
      }

      id = R.id.slot8;
      ImageView slot8 = ViewBindings.findChildViewById(rootView, id);
      if (slot8 == null) {
        break missingId;
      }

      id = R.id.slot9;
      ImageView slot9 = ViewBindings.findChildViewById(rootView, id);
      if (slot9 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView and item are the same object, passed twice so that getRoot and the item field
      // agree.
      return new ItemWidgetHabitBinding((LinearLayout) rootView, caption, item, secondRow, slot0,
          slot1, slot2, slot3, slot4, slot5, slot6, slot7, slot8, slot9, text);
    }
    // This is reached only through a break, so id is the first required view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
