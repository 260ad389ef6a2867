package org.welvitra.diary.screen.widgets.detailItem

import android.content.Intent
import android.widget.RemoteViewsService
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.screen.widgets.planning.PlanningAppWidgetListViewFactory

class DetailItemAppWidgetService: RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // The "detailItem" extra is set by DetailItemAppWidgetUpdater. Without it the factory gets
        // null.
        return PlanningAppWidgetListViewFactory(intent.getStringExtra("detailItem")?.let { Item.parse(it) })
    }
}
