/*
 * Links the habits widget to HabitsAppWidgetViewUpdater and, for any widget id, returns an
 * AppWidget.Habits holding that Android id, so this override never returns null.
 */
package org.welvitra.diary.screen.widgets.habits

import app.ixbetro.ixbetro.android.BaseWidgetEventHandler
import component.widget.WidgetIdentifier
import org.welvitra.diary.android.widget.BaseAppWidgetRemoteViewsUpdater
import org.welvitra.diary.screen.widgets.AppWidget

class HabitsAppWidgetEventHandler : BaseWidgetEventHandler() {

    override val updater: BaseAppWidgetRemoteViewsUpdater = HabitsAppWidgetViewUpdater

    override fun makeWidgetToStoreIfDontHaveConfigScreen(widgetId: Int): AppWidget? {
        return AppWidget.Habits(
            WidgetIdentifier.Android(widgetId)
        )
    }
}
