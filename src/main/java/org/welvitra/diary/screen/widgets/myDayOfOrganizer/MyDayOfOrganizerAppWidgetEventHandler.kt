/*
 * Connects the organizer day widget to MyDayOfOrganizerAppWidgetViewsUpdater through a getter that
 * returns that same object, and always returns null as the widget to store.
 */
package org.welvitra.diary.screen.widgets.myDayOfOrganizer

import app.ixbetro.ixbetro.android.BaseWidgetEventHandler
import org.welvitra.diary.android.widget.BaseAppWidgetRemoteViewsUpdater
import org.welvitra.diary.screen.widgets.AppWidget

class MyDayOfOrganizerAppWidgetEventHandler : BaseWidgetEventHandler() {
    override val updater: BaseAppWidgetRemoteViewsUpdater
        get() = MyDayOfOrganizerAppWidgetViewsUpdater

    override fun makeWidgetToStoreIfDontHaveConfigScreen(widgetId: Int): AppWidget? {
        return null
    }

}
