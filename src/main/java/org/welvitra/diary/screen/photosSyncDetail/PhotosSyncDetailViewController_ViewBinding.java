/*
 * Binds the screen's RecyclerView into the controller's recyclerView field and clears it again on
 * unbind(). Binding looks the view up under the given root and fails at once if it is absent or of
 * another type. unbind() works once per binding.
 */
package org.welvitra.diary.screen.photosSyncDetail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class PhotosSyncDetailViewController_ViewBinding implements Unbinder {
  private PhotosSyncDetailViewController target;

  @UiThread
  public PhotosSyncDetailViewController_ViewBinding(PhotosSyncDetailViewController target) {
    // With no root given, the target's window decor view is the root for the lookup, so the
    // window's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotosSyncDetailViewController_ViewBinding(PhotosSyncDetailViewController target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view with this id exists under source or if it is not a
    // RecyclerView. The quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131296768, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PhotosSyncDetailViewController target = this.target;
    // The target is nulled before the field is cleared, so a second unbind() throws instead of
    // touching a released controller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
