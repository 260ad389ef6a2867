package org.welvitra.diary.screen.widgets.todos

import android.widget.RemoteViews

import org.welvitra.diary.R
import org.welvitra.diary.android.widget.BaseAppWidgetRemoteViewsUpdater
import org.welvitra.diary.core.widget.WidgetAction
import org.welvitra.diary.utils.extensionFunction.setOnClick
import org.welvitra.diary.utils.extensionFunction.setupListView

object TodosAppWidgetUpdater : BaseAppWidgetRemoteViewsUpdater() {
    override fun makeRemoteViews(widgetId: Int): RemoteViews {
        // This layout must contain the newTodo and title views used below.
        val views = RemoteViews(context.packageName, R.layout.widget_todos)
        // The list takes its rows from the service and sends clicks to the event handler, both
        // tied to this widgetId.
        views.setupListView(TodosAppWidgetService::class.java, TodosAppWidgetEventHandler::class.java, widgetId)
        views.setOnClick(R.id.newTodo, WidgetAction.Launch.NewTodo(null))
        views.setOnClick(R.id.title, WidgetAction.Launch.ViewTodos)
        return views
    }
}
