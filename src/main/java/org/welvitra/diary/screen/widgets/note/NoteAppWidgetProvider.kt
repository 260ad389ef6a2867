/*
 * Connects the note widget to the shared provider base, supplying the note updater and no widget
 * made without a config screen.
 */
package org.welvitra.diary.screen.widgets.note

import org.welvitra.diary.android.viewController.BaseWidgetProvider
import org.welvitra.diary.screen.widgets.AppWidget

class NoteAppWidgetProvider : BaseWidgetProvider() {

    override val updater: NoteAppWidgetUpdater = NoteAppWidgetUpdater

    override fun makeWidgetToStoreIfDontHaveConfigScreen(widgetId: Int): AppWidget? {
        return null
    }

}
