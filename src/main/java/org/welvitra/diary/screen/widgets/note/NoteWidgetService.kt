/*
 * Creates the list factory for a note widget from the intent's "id" extra, querying that single
 * note; a missing extra throws.
 */
package org.welvitra.diary.screen.widgets.note

import android.content.Intent
import android.widget.RemoteViewsService
import org.welvitra.diary.appcore.data.QueryBuilder

class NoteWidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return NoteWidgetListViewFactory(QueryBuilder.forSingleItem(intent.getStringExtra("id")!!))
    }
}
