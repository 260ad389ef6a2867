/*
 * Binds the views of the widget_item_list_note layout to typed fields. inflate inflates that
 * layout and hands its root to bind. bind looks up each required descendant by ID and then either
 * builds an instance holding all of them or throws. Besides button, item, parent and title, the
 * layout has ten numbered sets, indexed 0 to 9, each made of a LinearLayout, an ImageView and a
 * TextView. All of these are exposed as public final fields. An instance is created only after
 * every lookup has succeeded, so none of its fields is ever null.
 */
package org.torsavan.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.torsavan.diary.R;

public final class WidgetItemListNoteBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout. bind casts it to FrameLayout, so a layout whose root
   * is some other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final LinearLayout item;

  /**
   * The digit in itemCheckboxN, itemParentN and itemTextN matches the suffix of the ID each is
   * found by; for example, itemCheckbox3 comes from R.id.item_checkbox_3. There is no array, so
   * code that walks positions 0 to 9 has to name each field itself.
   */
  @NonNull
  public final ImageView itemCheckbox0;

  @NonNull
  public final ImageView itemCheckbox1;

  @NonNull
  public final ImageView itemCheckbox2;

  @NonNull
  public final ImageView itemCheckbox3;

  @NonNull
  public final ImageView itemCheckbox4;

  @NonNull
  public final ImageView itemCheckbox5;

  @NonNull
  public final ImageView itemCheckbox6;

  @NonNull
  public final ImageView itemCheckbox7;

  @NonNull
  public final ImageView itemCheckbox8;

  @NonNull
  public final ImageView itemCheckbox9;

  /**
   * itemParent0 to itemParent9 are looked up on their own. bind does not check that the checkbox
   * or text with the same index actually sits inside its matching parent.
   */
  @NonNull
  public final LinearLayout itemParent0;

  @NonNull
  public final LinearLayout itemParent1;

  @NonNull
  public final LinearLayout itemParent2;

  @NonNull
  public final LinearLayout itemParent3;

  @NonNull
  public final LinearLayout itemParent4;

  @NonNull
  public final LinearLayout itemParent5;

  @NonNull
  public final LinearLayout itemParent6;

  @NonNull
  public final LinearLayout itemParent7;

  @NonNull
  public final LinearLayout itemParent8;

  @NonNull
  public final LinearLayout itemParent9;

  @NonNull
  public final TextView itemText0;

  @NonNull
  public final TextView itemText1;

  @NonNull
  public final TextView itemText2;

  @NonNull
  public final TextView itemText3;

  @NonNull
  public final TextView itemText4;

  @NonNull
  public final TextView itemText5;

  @NonNull
  public final TextView itemText6;

  @NonNull
  public final TextView itemText7;

  @NonNull
  public final TextView itemText8;

  @NonNull
  public final TextView itemText9;

  /**
   * This is the descendant with ID R.id.parent. It is unrelated to the ViewGroup argument named
   * parent in inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument. The constructor itself only stores the references and does no checks.
   */
  private WidgetItemListNoteBinding(@NonNull FrameLayout rootView, @NonNull ImageButton button,
      @NonNull LinearLayout item, @NonNull ImageView itemCheckbox0,
      @NonNull ImageView itemCheckbox1, @NonNull ImageView itemCheckbox2,
      @NonNull ImageView itemCheckbox3, @NonNull ImageView itemCheckbox4,
      @NonNull ImageView itemCheckbox5, @NonNull ImageView itemCheckbox6,
      @NonNull ImageView itemCheckbox7, @NonNull ImageView itemCheckbox8,
      @NonNull ImageView itemCheckbox9, @NonNull LinearLayout itemParent0,
      @NonNull LinearLayout itemParent1, @NonNull LinearLayout itemParent2,
      @NonNull LinearLayout itemParent3, @NonNull LinearLayout itemParent4,
      @NonNull LinearLayout itemParent5, @NonNull LinearLayout itemParent6,
      @NonNull LinearLayout itemParent7, @NonNull LinearLayout itemParent8,
      @NonNull LinearLayout itemParent9, @NonNull TextView itemText0, @NonNull TextView itemText1,
      @NonNull TextView itemText2, @NonNull TextView itemText3, @NonNull TextView itemText4,
      @NonNull TextView itemText5, @NonNull TextView itemText6, @NonNull TextView itemText7,
      @NonNull TextView itemText8, @NonNull TextView itemText9, @NonNull LinearLayout parent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.item = item;
    this.itemCheckbox0 = itemCheckbox0;
    this.itemCheckbox1 = itemCheckbox1;
    this.itemCheckbox2 = itemCheckbox2;
    this.itemCheckbox3 = itemCheckbox3;
    this.itemCheckbox4 = itemCheckbox4;
    this.itemCheckbox5 = itemCheckbox5;
    this.itemCheckbox6 = itemCheckbox6;
    this.itemCheckbox7 = itemCheckbox7;
    this.itemCheckbox8 = itemCheckbox8;
    this.itemCheckbox9 = itemCheckbox9;
    this.itemParent0 = itemParent0;
    this.itemParent1 = itemParent1;
    this.itemParent2 = itemParent2;
    this.itemParent3 = itemParent3;
    this.itemParent4 = itemParent4;
    this.itemParent5 = itemParent5;
    this.itemParent6 = itemParent6;
    this.itemParent7 = itemParent7;
    this.itemParent8 = itemParent8;
    this.itemParent9 = itemParent9;
    this.itemText0 = itemText0;
    this.itemText1 = itemText1;
    this.itemText2 = itemText2;
    this.itemText3 = itemText3;
    this.itemText4 = itemText4;
    this.itemText5 = itemText5;
    this.itemText6 = itemText6;
    this.itemText7 = itemText7;
    this.itemText8 = itemText8;
    this.itemText9 = itemText9;
    this.parent = parent;
    this.title = title;
  }

  /**
   * Returns the same root object that bind received, so the caller and this binding hold one
   * shared view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent and is not
   * attached anywhere. The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static WidgetItemListNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetItemListNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards does two things. The inflater can still
    // use parent, when one is given, to build the root's layout params. Attaching stays under the
    // control of attachToParent.
    View root = inflater.inflate(R.layout.widget_item_list_note, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and would otherwise throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. If a descendant is missing, it throws after
    // addView has already placed the root in parent.
    return bind(root);
  }

  @NonNull
  public static WidgetItemListNoteBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, and the exception below reports that ID.
    int id;
    // The labelled block gives all failed lookups one exit. The first null result breaks out and
    // skips the rest, so only one missing ID is ever reported. For example, if item_checkbox_4 and
    // title are both absent, the error names item_checkbox_4 because the checkboxes are searched
    // earlier.
    missingId: {
      id = R.id.button;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when no descendant has the ID.
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.item;
      LinearLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item_checkbox_0;
      ImageView itemCheckbox0 = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox0 == null) {
        break missingId;
      }

      id = R.id.item_checkbox_1;
      ImageView itemCheckbox1 = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox1 == null) {
        break missingId;
      }

      id = R.id.item_checkbox_2;
      ImageView itemCheckbox2 = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox2 == null) {
        break missingId;
      }

      id = R.id.item_checkbox_3;
      ImageView itemCheckbox3 = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox3 == null) {
        break missingId;
      }

      id = R.id.item_checkbox_4;
      ImageView itemCheckbox4 = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox4 == null) {
        break missingId;
      }

      id = R.id.item_checkbox_5;
      ImageView itemCheckbox5 = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox5 == null) {
        break missingId;
      }

      id = R.id.item_checkbox_6;
      ImageView itemCheckbox6 = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox6 == null) {
        break missingId;
      }

      id = R.id.item_checkbox_7;
      ImageView itemCheckbox7 = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox7 == null) {
        break missingId;
      }

      id = R.id.item_checkbox_8;
      ImageView itemCheckbox8 = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox8 == null) {
        break missingId;
      }

      id = R.id.item_checkbox_9;
      ImageView itemCheckbox9 = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox9 == null) {
        break missingId;
      }

      id = R.id.item_parent_0;
      LinearLayout itemParent0 = ViewBindings.findChildViewById(rootView, id);
      if (itemParent0 == null) {
        break missingId;
      }

      id = R.id.item_parent_1;
      LinearLayout itemParent1 = ViewBindings.findChildViewById(rootView, id);
      if (itemParent1 == null) {
        break missingId;
      }

      id = R.id.item_parent_2;
      LinearLayout itemParent2 = ViewBindings.findChildViewById(rootView, id);
      if (itemParent2 == null) {
        break missingId;
      }

      id = R.id.item_parent_3;
      LinearLayout itemParent3 = ViewBindings.findChildViewById(rootView, id);
      if (itemParent3 == null) {
        break missingId;
      }

      id = R.id.item_parent_4;
      LinearLayout itemParent4 = ViewBindings.findChildViewById(rootView, id);
      if (itemParent4 == null) {
        break missingId;
      }

      id = R.id.item_parent_5;
      LinearLayout itemParent5 = ViewBindings.findChildViewById(rootView, id);
      if (itemParent5 == null) {
        break missingId;
      }

      id = R.id.item_parent_6;
      LinearLayout itemParent6 = ViewBindings.findChildViewById(rootView, id);
      if (itemParent6 == null) {
        break missingId;
      }

      id = R.id.item_parent_7;
      LinearLayout itemParent7 = ViewBindings.findChildViewById(rootView, id);
      if (itemParent7 == null) {
        break missingId;
      }

      id = R.id.item_parent_8;
      LinearLayout itemParent8 = ViewBindings.findChildViewById(rootView, id);
      if (itemParent8 == null) {
        break missingId;
      }

      id = R.id.item_parent_9;
      LinearLayout itemParent9 = ViewBindings.findChildViewById(rootView, id);
      if (itemParent9 == null) {
        break missingId;
      }

      // The text lookups run after all checkboxes and parents. A missing text is therefore
      // reported only when all twenty of those were found.
      id = R.id.item_text_0;
      TextView itemText0 = ViewBindings.findChildViewById(rootView, id);
      if (itemText0 == null) {
        break missingId;
      }

      id = R.id.item_text_1;
      TextView itemText1 = ViewBindings.findChildViewById(rootView, id);
      if (itemText1 == null) {
        break missingId;
      }

      id = R.id.item_text_2;
      TextView itemText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemText2 == null) {
        break missingId;
      }

      id = R.id.item_text_3;
      TextView itemText3 = ViewBindings.findChildViewById(rootView, id);
      if (itemText3 == null) {
        break missingId;
      }

      id = R.id.item_text_4;
      TextView itemText4 = ViewBindings.findChildViewById(rootView, id);
      if (itemText4 == null) {
        break missingId;
      }

      id = R.id.item_text_5;
      TextView itemText5 = ViewBindings.findChildViewById(rootView, id);
      if (itemText5 == null) {
        break missingId;
      }

      id = R.id.item_text_6;
      TextView itemText6 = ViewBindings.findChildViewById(rootView, id);
      if (itemText6 == null) {
        break missingId;
      }

      id = R.id.item_text_7;
      TextView itemText7 = ViewBindings.findChildViewById(rootView, id);
      if (itemText7 == null) {
        break missingId;
      }

      id = R.id.item_text_8;
      TextView itemText8 = ViewBindings.findChildViewById(rootView, id);
      if (itemText8 == null) {
        break missingId;
      }

      id = R.id.item_text_9;
      TextView itemText9 = ViewBindings.findChildViewById(rootView, id);
      if (itemText9 == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only after all 34 lookups succeed. The FrameLayout cast happens here,
      // last, so a root of the wrong type with every descendant present fails at this point rather
      // than at the start.
      return new WidgetItemListNoteBinding((FrameLayout) rootView, button, item, itemCheckbox0,
          itemCheckbox1, itemCheckbox2, itemCheckbox3, itemCheckbox4, itemCheckbox5, itemCheckbox6,
          itemCheckbox7, itemCheckbox8, itemCheckbox9, itemParent0, itemParent1, itemParent2,
          itemParent3, itemParent4, itemParent5, itemParent6, itemParent7, itemParent8, itemParent9,
          itemText0, itemText1, itemText2, itemText3, itemText4, itemText5, itemText6, itemText7,
          itemText8, itemText9, parent, title);
    }
    // The message uses the full resource name, for example "Missing required view with ID:
    // org.torsavan.diary:id/title".
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
