/*
 * Binds the activity cards layout to ActivityCardsViewController by storing its RecyclerView and
 * the CardView with id card in the controller's fields. unbind nulls both fields, and a second
 * unbind throws because target is already cleared.
 */
package org.welvitra.diary.screen.activityCards;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welvitra.diary.R;

public final class ActivityCardsViewController_ViewBinding implements Unbinder {
  private ActivityCardsViewController target;

  @UiThread
  public ActivityCardsViewController_ViewBinding(ActivityCardsViewController target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or if the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.suggestionsCard = Utils.findRequiredViewAsType(source, R.id.card, "field 'suggestionsCard'", CardView.class);
  }

  @Override
  public void unbind() {
    ActivityCardsViewController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.suggestionsCard = null;
  }
}
