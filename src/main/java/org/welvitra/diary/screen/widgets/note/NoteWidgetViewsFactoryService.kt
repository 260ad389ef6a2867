/*
 * Creates the list factory for a note widget from the note id and widget id carried on the binding
 * intent.
 */
package org.welvitra.diary.screen.widgets.note

import android.content.Intent
import android.widget.RemoteViewsService
import app.ixbetro.ixbetro.widget.widgets.note.SingleNoteWidgetViewFactory

class NoteWidgetViewsFactoryService: RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // A missing extra makes !! throw, and a non-numeric appWidgetId makes toInt throw.
        val id: String = intent.getStringExtra("id")!!
        val appWidgetId: String = intent.getStringExtra("appWidgetId")!!
        return SingleNoteWidgetViewFactory(id, appWidgetId.toInt())
    }

}
