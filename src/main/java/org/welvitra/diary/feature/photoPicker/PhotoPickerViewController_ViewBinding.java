/*
 * Binds the eight view fields of a PhotoPickerViewController to views found by id under a source
 * view, and clears them again on unbind. Binding happens once in the constructor. unbind may run
 * only once, because it drops the stored target first and a second call finds it gone.
 */
package org.welvitra.diary.feature.photoPicker;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welvitra.diary.R;

public final class PhotoPickerViewController_ViewBinding implements Unbinder {
  private PhotoPickerViewController target;

  /**
   * Each lookup throws if the id is absent or the view has another type, and the quoted field name
   * is used in that error.
   */
  @UiThread
  public PhotoPickerViewController_ViewBinding(PhotoPickerViewController target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.top, "field 'actionBar'", ViewGroup.class);
    target.done = Utils.findRequiredViewAsType(source, R.id.done, "field 'done'", ImageButton.class);
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.take_photo, "field 'takePhoto'", ImageButton.class);
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", ImageButton.class);
    target.recentPhotos = Utils.findRequiredViewAsType(source, R.id.recent_photos, "field 'recentPhotos'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PhotoPickerViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the null check above instead of
    // running again.
    this.target = null;

    target.rootView = null;
    target.actionBar = null;
    target.done = null;
    target.takePhoto = null;
    target.gallery = null;
    target.recentPhotos = null;
    target.tabLayout = null;
    target.progressBar = null;
  }
}
