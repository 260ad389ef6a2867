/*
 * Looks up the view pager in an EntriesCollectionViewController's layout and assigns it to the
 * controller's field, then clears that field again on unbind.
 */
package org.welvitra.diary.screen.entriesCollection;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welvitra.diary.R;
import org.welvitra.diary.ui.widget.MyViewPager;

public final class EntriesCollectionViewController_ViewBinding implements Unbinder {
  private EntriesCollectionViewController target;

  @UiThread
  public EntriesCollectionViewController_ViewBinding(EntriesCollectionViewController target) {
    // Uses the window's decor view as the root for the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntriesCollectionViewController_ViewBinding(EntriesCollectionViewController target,
      View source) {
    this.target = target;

    // Throws an exception if R.id.view_pager is absent or is not a MyViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    EntriesCollectionViewController target = this.target;
    // unbind() works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
