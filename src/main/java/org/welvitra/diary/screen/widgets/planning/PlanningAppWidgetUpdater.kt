package org.welvitra.diary.screen.widgets.planning

import android.appwidget.AppWidgetManager
import android.widget.RemoteViews
import app.ixbetro.ixbetro.widget.widgets.myDay.MyDayAppWidgetService
import org.welvitra.diary.R
import org.welvitra.diary.android.widget.BaseAppWidgetRemoteViewsUpdater
import org.welvitra.diary.android.widget.WidgetAction
import org.welvitra.diary.utils.extensionFunction.getString
import org.welvitra.diary.utils.extensionFunction.setOnClick
import org.welvitra.diary.utils.extensionFunction.setupListView

object PlanningAppWidgetUpdater : BaseAppWidgetRemoteViewsUpdater() {
    override fun makeRemoteViews(widgetId: Int): RemoteViews? {
        val views = RemoteViews(packageName, R.layout.widget_planning).apply {
            // The list rows come from MyDayAppWidgetService (the planning list), which reads the
            // widget id as a string extra. The provider class and widgetId tie the list to this
            // widget instance.
            setupListView(MyDayAppWidgetService::class.java, PlanningAppWidgetProvider::class.java, widgetId,
                    mapOf(AppWidgetManager.EXTRA_APPWIDGET_ID to widgetId.toString()))
            setTextViewText(R.id.title, getString(R.string.planning))
            setOnClick(R.id.top, WidgetAction.ViewTodos)
            // The add and search actions carry no argument here, unlike the fixed ViewTodos action
            // on the header.
            setOnClick(R.id.add, WidgetAction.AddToPlanning(null))
            setOnClick(R.id.search, WidgetAction.Search(null))
        }

        return views
    }
}
