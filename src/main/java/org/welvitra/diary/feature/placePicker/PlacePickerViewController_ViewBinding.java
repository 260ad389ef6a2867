/*
 * Fills four view fields of a PlacePickerViewController from a layout when constructed, and nulls
 * them again on unbind.
 */
package org.welvitra.diary.feature.placePicker;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welvitra.diary.R;

public final class PlacePickerViewController_ViewBinding implements Unbinder {
  private PlacePickerViewController target;

  @UiThread
  public PlacePickerViewController_ViewBinding(PlacePickerViewController target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchEditText'", EditText.class);
    target.pickPlaceButton = Utils.findRequiredViewAsType(source, R.id.pick_place, "field 'pickPlaceButton'", ImageButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PlacePickerViewController target = this.target;
    // Unbinding works once: the target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.pickPlaceButton = null;
    target.recyclerView = null;
    target.progressBar = null;
  }
}
