/*
 * Binds the search screen's views into a SearchViewController's fields when constructed and clears
 * them again in unbind.
 */
package org.welvitra.diary.screen.search;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.welvitra.diary.R;

public final class SearchViewController_ViewBinding implements Unbinder {
  private SearchViewController target;

  @UiThread
  public SearchViewController_ViewBinding(SearchViewController target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or, for the typed lookups, if the view
    // has another type; the quoted field name goes into that message.
    target.searchField = Utils.findRequiredViewAsType(source, R.id.search_field, "field 'searchField'", EditText.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.search_back, "field 'back'", ImageView.class);
    target.clear = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'clear'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.entries_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchActionBar = Utils.findRequiredView(source, R.id.search_action_bar, "field 'searchActionBar'");
  }

  @Override
  public void unbind() {
    SearchViewController target = this.target;
    // unbind works only once: a second call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the controller's references to the view hierarchy.
    target.searchField = null;
    target.back = null;
    target.clear = null;
    target.recyclerView = null;
    target.searchActionBar = null;
  }
}
