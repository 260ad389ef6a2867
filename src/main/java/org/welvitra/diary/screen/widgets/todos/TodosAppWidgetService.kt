package org.welvitra.diary.screen.widgets.todos

import android.content.Intent
import android.widget.RemoteViewsService

class TodosAppWidgetService : RemoteViewsService() {
    /**
     * The intent is ignored; each call returns a fresh factory.
     */
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return TodoWidgetListViewFactory()
    }
}
