/*
 * Wires the all-notes widget to the shared AllNotesAppWidgetViewsUpdater and, for any widget id,
 * returns an AppWidget.Notes wrapping that Android id with a null second argument.
 */
package org.welvitra.diary.screen.widgets.allNote

import app.ixbetro.ixbetro.android.BaseWidgetEventHandler
import component.widget.WidgetIdentifier
import org.welvitra.diary.screen.widgets.AppWidget

class AllNotesAppWidgetEventHandler: BaseWidgetEventHandler() {

    override val updater: AllNotesAppWidgetViewsUpdater = AllNotesAppWidgetViewsUpdater

    override fun makeWidgetToStoreIfDontHaveConfigScreen(widgetId: Int): AppWidget? {
        return AppWidget.Notes(WidgetIdentifier.Android(widgetId), null)
    }

}
