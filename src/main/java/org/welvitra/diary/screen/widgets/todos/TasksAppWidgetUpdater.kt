/*
 * Builds the RemoteViews for one tasks widget. It picks a dark or light layout, binds the list to
 * the tasks service and event handler for that widget id, and makes the add button and the title
 * launch the main app with a navigation command.
 */
package org.welvitra.diary.screen.widgets.todos

import android.widget.RemoteViews
import org.welvitra.diary.R
import org.welvitra.diary.android.widget.BaseAppWidgetRemoteViewsUpdater
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.utils.extensionFunction.setOnClick
import org.welvitra.diary.utils.extensionFunction.setupListView
import presentation.NavigationCommand

object TasksAppWidgetUpdater: BaseAppWidgetRemoteViewsUpdater() {
    override fun makeRemoteViews(widgetId: Int): RemoteViews {
        // isDark comes from the base updater. Both layouts need the newTodo and title ids used
        // below.
        val layoutId = if (isDark) {
            R.layout.widget_tasks_dark
        } else {
            R.layout.widget_tasks
        }
        val view = RemoteViews(context.packageName, layoutId)
        setupListView(
            view,
            TasksAppWidgetService::class.java,
            TasksAppWidgetEventHandler::class.java,
            widgetId
        )
        // Tapping newTodo opens the main app with AddTask and a null argument, while tapping the
        // title opens it with ShowPlanner.
        view.setOnClick(
            R.id.newTodo,
            RemoteAction.launchMainWithCommand(
                NavigationCommand.AddTask(null)
            )
        )
        view.setOnClick(
            R.id.title,
            RemoteAction.launchMainWithCommand(
                NavigationCommand.ShowPlanner
            )
        )
        return view
    }
}
