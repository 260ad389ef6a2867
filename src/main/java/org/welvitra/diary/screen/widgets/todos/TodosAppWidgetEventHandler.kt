package org.welvitra.diary.screen.widgets.todos

import app.ixbetro.ixbetro.android.BaseWidgetEventHandler

import component.widget.WidgetIdentifier
import org.welvitra.diary.screen.widgets.AppWidget

class TodosAppWidgetEventHandler : BaseWidgetEventHandler() {
    override val updater: TodosAppWidgetUpdater
        get() = TodosAppWidgetUpdater

    /**
     * Used only when the widget has no config screen; it stores just the id.
     */
    override fun makeWidgetToStoreIfDontHaveConfigScreen(widgetId: Int): AppWidget {
        return AppWidget.Tasks(WidgetIdentifier.Android(widgetId))
    }
}
