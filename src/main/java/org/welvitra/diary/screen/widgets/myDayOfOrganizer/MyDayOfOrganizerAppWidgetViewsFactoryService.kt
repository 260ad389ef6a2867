/*
 * Creates a MyDayAppWidgetListViewFactory per binding from two string extras on the intent: the
 * widget id and the serialized organizer item.
 */
package org.welvitra.diary.screen.widgets.myDayOfOrganizer

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.RemoteViewsService
import entity.Organizer
import entity.support.Item
import org.welvitra.diary.screen.widgets.planning.MyDayAppWidgetListViewFactory
import utils.tryOrNull

class MyDayOfOrganizerAppWidgetViewsFactoryService: RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // The widget id extra must be present and numeric; otherwise !! or toInt throws.
        return MyDayAppWidgetListViewFactory(detailItem = getDetailItem(intent),
            widgetId = intent.getStringExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)!!.toInt())
    }

    private fun getDetailItem(intent: Intent): Item<Organizer>? {
        // A missing detailItem extra returns null; parsing goes through tryOrNull, and the result
        // is cast to Item<Organizer> without a runtime check of the type argument.
        intent.getStringExtra("detailItem")?.let {
            return tryOrNull {
                Item.parse(it) as Item<Organizer>
            }
        }

        return null
    }
}
