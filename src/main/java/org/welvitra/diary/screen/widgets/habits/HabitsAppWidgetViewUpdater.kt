/*
 * Renders the habits widget shell with a dark or light layout. Its list is fed by
 * HabitsAppWidgetViewsFactoryService, with HabitsAppWidgetEventHandler handling item events.
 * Today's date is the title, and two click targets open the main screen with a navigation command.
 */
package org.welvitra.diary.screen.widgets.habits

import android.widget.RemoteViews
import org.welvitra.diary.R
import org.welvitra.diary.android.widget.BaseAppWidgetRemoteViewsUpdater
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.platform.formatSimple
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.utils.extensionFunction.setOnClick
import org.welvitra.diary.utils.extensionFunction.setupListView
import presentation.NavigationCommand

object HabitsAppWidgetViewUpdater : BaseAppWidgetRemoteViewsUpdater() {
    override fun makeRemoteViews(widgetId: Int): RemoteViews {
        val remoteView = RemoteViews(packageName, if (isDark) R.layout.widget_habits_dark else R.layout.widget_habits)

        remoteView.setupListView(HabitsAppWidgetViewsFactoryService::class.java, HabitsAppWidgetEventHandler::class.java, widgetId)
        remoteView.setOnClick(R.id.add, RemoteAction.launchMainWithCommand(NavigationCommand.AddHabit(null)))
        // The date is formatted when the views are built, so the title shows the day of the last
        // rebuild rather than updating by itself.
        remoteView.setTextViewText(R.id.title, DateTimeDate().formatSimple(false, true, true))
        remoteView.setOnClick(R.id.top, RemoteAction.launchMainWithCommand(NavigationCommand.ShowPlanner))
        return remoteView
    }
}
