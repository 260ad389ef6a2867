/*
 * Finds the item picker dialog's search field, done button, two recycler views, create-and-add
 * label and progress bar in an inflated layout and stores them on the view controller, then nulls
 * them on unbind. Binding must happen on the UI thread, and each lookup throws if its id is
 * missing or the view is of another type.
 */
package org.welvitra.diary.screen.itemPicker;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welvitra.diary.R;

public final class ItemPickerViewController_ViewBinding implements Unbinder {
  private ItemPickerViewController target;

  @UiThread
  public ItemPickerViewController_ViewBinding(ItemPickerViewController target, View source) {
    this.target = target;

    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.doneButton, "field 'doneButton'", ImageButton.class);
    target.suggestItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggestItemsRecyclerView, "field 'suggestItemsRecyclerView'", RecyclerView.class);
    // Here and in the next two lines the layout id differs from the field name. The quoted field
    // name appears only in the error message if the lookup fails.
    target.currentItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.horizontal_recycler_view, "field 'currentItemsRecyclerView'", RecyclerView.class);
    target.createAndAddButton = Utils.findRequiredViewAsType(source, R.id.create_and_add, "field 'createAndAddButton'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ItemPickerViewController target = this.target;
    // A second unbind throws IllegalStateException, because the target reference is cleared before
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.doneButton = null;
    target.suggestItemsRecyclerView = null;
    target.currentItemsRecyclerView = null;
    target.createAndAddButton = null;
    target.progressBar = null;
  }
}
