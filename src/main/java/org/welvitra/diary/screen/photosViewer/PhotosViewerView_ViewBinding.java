/*
 * Connects a PhotosViewerView to its child views. The constructor looks up the pager and the
 * drag-to-dismiss frame layout inside the given source view and writes them into the target's
 * fields. unbind later clears those fields so the target no longer holds the views.
 */
package org.welvitra.diary.screen.photosViewer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welvitra.diary.R;
import org.welvitra.diary.ui.MyElasticDragDismissFrameLayout;

public class PhotosViewerView_ViewBinding implements Unbinder {
  private PhotosViewerView target;

  @UiThread
  public PhotosViewerView_ViewBinding(PhotosViewerView target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the quoted field
    // text goes into the error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.elasticDragDismissFrameLayout = Utils.findRequiredViewAsType(source, R.id.draggable_frame_layout, "field 'elasticDragDismissFrameLayout'", MyElasticDragDismissFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosViewerView target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.elasticDragDismissFrameLayout = null;
  }
}
