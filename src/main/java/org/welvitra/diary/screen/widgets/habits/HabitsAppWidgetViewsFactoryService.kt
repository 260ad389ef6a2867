/*
 * Returns a new HabitsAppWidgetListViewFactory for every list binding; the nullable intent is
 * never read.
 */
package org.welvitra.diary.screen.widgets.habits

import android.content.Intent
import android.widget.RemoteViewsService

class HabitsAppWidgetViewsFactoryService: RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return HabitsAppWidgetListViewFactory()
    }
}
