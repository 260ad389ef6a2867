/*
 * Binds a ProgressCardsViewController to its views. It looks up the entries RecyclerView and the
 * intro card in the source view when constructed, and nulls both fields on unbind; a second unbind
 * throws.
 */
package org.welvitra.diary.screen.progressCards;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welvitra.diary.R;

public final class ProgressCardsViewController_ViewBinding implements Unbinder {
  private ProgressCardsViewController target;

  @UiThread
  public ProgressCardsViewController_ViewBinding(ProgressCardsViewController target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.entries_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The intro card is fetched without a type, so it is bound as a plain View, and a missing id
    // still fails with the quoted field text.
    target.introCard = Utils.findRequiredView(source, R.id.card, "field 'introCard'");
  }

  @Override
  public void unbind() {
    ProgressCardsViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.introCard = null;
  }
}
