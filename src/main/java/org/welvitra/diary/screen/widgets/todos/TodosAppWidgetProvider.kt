package org.welvitra.diary.screen.widgets.todos

import org.welvitra.diary.android.viewController.BaseWidgetProvider
import component.widget.WidgetIdentifier
import org.welvitra.diary.screen.widgets.AppWidget

class TodosAppWidgetProvider : BaseWidgetProvider() {
    override val updater = TodosAppWidgetUpdater

    /**
     * The return type is nullable, but this override always returns a widget.
     */
    override fun makeWidgetToStoreIfDontHaveConfigScreen(widgetId: Int): AppWidget? = AppWidget.Tasks(WidgetIdentifier.Android(widgetId))
}
