/*
 * Gives the tasks widget's list a new row factory each time the system asks for one.
 */
package org.welvitra.diary.screen.widgets.todos

import android.content.Intent
import android.widget.RemoteViewsService

class TasksAppWidgetService : RemoteViewsService() {
    /**
     * The intent is not read, so every widget gets the same kind of factory.
     */
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return TasksWidgetListViewFactory()
    }
}
