/*
 * Builds the list factory for a My Day widget from the intent that launches the service. It reads
 * the widget id and an optional serialized item, then passes both to the factory.
 */
package app.ixbetro.ixbetro.widget.widgets.myDay

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.RemoteViewsService
import entity.Organizer
import entity.support.Item
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.screen.widgets.planning.MyDayAppWidgetListViewFactory
import utils.tryOrNull

class MyDayAppWidgetService: RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // The id arrives as a string extra. A missing extra throws at !!, and text that is not a
        // number throws NumberFormatException.
        val widgetId = intent.getStringExtra(AppWidgetManager.EXTRA_APPWIDGET_ID)!!.toInt()
        val detailItemPickString = intent.getStringExtra("detailItem")
        // Blank text and the literal "null" both count as no item.
        val filteredNonNullString = detailItemPickString
                ?.let { if (it.isBlank() || it == "null") null else it }
                ?.also {
                    loge { "MyDayAppWidgetService onGetViewFactory: item: $it" }
                }
        @Suppress("UNCHECKED_CAST")
        val item = filteredNonNullString?.let { tryOrNull { Item.parse(it) as Item<Organizer> } }

        return MyDayAppWidgetListViewFactory(item, widgetId)
    }
}
