/*
 * Hands the all-notes widget list a new AllNotesWidgetRemoteViewsFactory on each binding, without
 * reading the intent.
 */
package org.welvitra.diary.screen.widgets.allNote

import android.content.Intent
import android.widget.RemoteViewsService
import app.ixbetro.ixbetro.widget.widgets.allNote.AllNotesWidgetRemoteViewsFactory

class AllNotesWidgetViewsFactoryService: RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return AllNotesWidgetRemoteViewsFactory()
    }
}
