/*
 * Connects the tasks widget to its shared updater and builds the record stored for a widget
 * created without a config screen.
 */
package org.welvitra.diary.screen.widgets.todos

import app.ixbetro.ixbetro.android.BaseWidgetEventHandler
import component.widget.WidgetIdentifier
import org.welvitra.diary.screen.widgets.AppWidget

class TasksAppWidgetEventHandler : BaseWidgetEventHandler() {
    override val updater: TasksAppWidgetUpdater = TasksAppWidgetUpdater
    /**
     * Wraps the raw integer id as an Android widget identifier, leaving the record's second field
     * null.
     */
    override fun makeWidgetToStoreIfDontHaveConfigScreen(widgetId: Int): AppWidget = AppWidget.Tasks(
        WidgetIdentifier.Android(widgetId),
        null
    )
}
