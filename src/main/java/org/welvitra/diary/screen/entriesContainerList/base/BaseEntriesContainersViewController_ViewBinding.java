/*
 * Binds the recycler view and floating action button of a BaseEntriesContainersViewController
 * using ButterKnife's Unbinder pattern. A constructor finds both views by id and stores them in
 * the controller's fields, and unbind clears them exactly once.
 */
package org.welvitra.diary.screen.entriesContainerList.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welvitra.diary.R;

public class BaseEntriesContainersViewController_ViewBinding implements Unbinder {
  private BaseEntriesContainersViewController target;

  @UiThread
  public BaseEntriesContainersViewController_ViewBinding(
      BaseEntriesContainersViewController target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseEntriesContainersViewController_ViewBinding(BaseEntriesContainersViewController target,
      View source) {
    this.target = target;

    // Lookup fails if the id is absent or the view has another type. The quoted field name
    // identifies the binding in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseEntriesContainersViewController target = this.target;
    // A second unbind throws instead of passing silently, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.fab = null;
  }
}
