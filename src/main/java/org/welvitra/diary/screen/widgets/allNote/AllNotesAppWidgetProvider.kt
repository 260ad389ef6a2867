package org.welvitra.diary.screen.widgets.allNote

import org.welvitra.diary.android.viewController.BaseWidgetProvider
import component.widget.WidgetIdentifier
import org.welvitra.diary.screen.widgets.AppWidget

class AllNotesAppWidgetProvider: BaseWidgetProvider() {

    override val updater: AllNotesAppWidgetUpdater = AllNotesAppWidgetUpdater

    override fun makeWidgetToStoreIfDontHaveConfigScreen(widgetId: Int): AppWidget {
        // Needs no config screen, so the widget is stored as a Notes widget right away.
        return AppWidget.Notes(WidgetIdentifier.Android(widgetId))
    }


}
