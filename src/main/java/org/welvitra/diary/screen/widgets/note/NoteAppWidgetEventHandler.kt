/*
 * Handles events for the note widget: views come from NoteAppWidgetViewUpdater, and with no config
 * screen no widget is stored.
 */
package org.welvitra.diary.screen.widgets.note

import app.ixbetro.ixbetro.android.BaseWidgetEventHandler
import org.welvitra.diary.screen.widgets.AppWidget

class NoteAppWidgetEventHandler: BaseWidgetEventHandler() {

    override val updater = NoteAppWidgetViewUpdater

    override fun makeWidgetToStoreIfDontHaveConfigScreen(widgetId: Int): AppWidget? {
        return null
    }
}
