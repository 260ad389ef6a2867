/*
 * Feeds the all-notes widget list: every factory it hands out reads the unarchived, viewable
 * main-notes query, whatever intent arrives.
 */
package org.welvitra.diary.screen.widgets.allNote

import android.content.Intent
import android.widget.RemoteViewsService
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.screen.widgets.note.NoteWidgetListViewFactory

class AllNotesWidgetService: RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return NoteWidgetListViewFactory(QueryBuilder.unArchivedViewableFromMainNotes())
    }
}
