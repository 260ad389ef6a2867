package org.welvitra.diary.screen.widgets.detailItem

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.RemoteViewsService
import entity.Organizer
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.screen.widgets.planning.MyDayAppWidgetListViewFactory

class DetailItemAppWidgetService: RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // The "detailItem" extra is set by DetailItemAppWidgetUpdater. Without it the factory gets
        // null. The rows are the item's planner items of today (the planning package's factory).
        return MyDayAppWidgetListViewFactory(intent.getStringExtra("detailItem")?.let { Item.parse(it) as Item<Organizer> },
                intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID))
    }
}
