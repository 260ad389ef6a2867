/*
 * Binds the views of EntryViewController. The constructor looks up each required view by id inside
 * source and assigns it to the controller's matching field, and unbind clears those fields so the
 * controller stops referencing the views. One binding serves one controller, and unbind succeeds
 * only once.
 */
package org.welvitra.diary.screen.entriesCollection.entry;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.Space;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welvitra.diary.R;

public final class EntryViewController_ViewBinding implements Unbinder {
  private EntryViewController target;

  @UiThread
  public EntryViewController_ViewBinding(EntryViewController target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is absent from source
    // or, for the typed lookups, the view is of another class. A failure partway through leaves
    // the earlier fields already assigned.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewGroup.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.imageParent = Utils.findRequiredView(source, R.id.image_parent, "field 'imageParent'");
    target.actionBarBackground = Utils.findRequiredView(source, R.id.action_background, "field 'actionBarBackground'");
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.imageCount = Utils.findRequiredView(source, R.id.image_count, "field 'imageCount'");
    target.imageCountText = Utils.findRequiredViewAsType(source, R.id.image_count_text, "field 'imageCountText'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.setDate = Utils.findRequiredViewAsType(source, R.id.set_date, "field 'setDate'", ImageButton.class);
  }

  @Override
  public void unbind() {
    EntryViewController target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.date = null;
    target.imageParent = null;
    target.actionBarBackground = null;
    target.space = null;
    target.imageCount = null;
    target.imageCountText = null;
    target.scrollView = null;
    target.setDate = null;
  }
}
