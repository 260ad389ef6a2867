/*
 * Builds the detail-item widget: it finds the stored widget's item, shows its title and a list
 * served by DetailItemAppWidgetService, and ties the top, add and search buttons to actions on
 * that item.
 */
package org.welvitra.diary.screen.widgets.detailItem

import android.widget.RemoteViews
import org.welvitra.diary.R
import org.welvitra.diary.android.widget.BaseAppWidgetRemoteViewsUpdater
import org.welvitra.diary.android.widget.WidgetAction
import org.welvitra.diary.android.widget.WidgetHelper
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.utils.extensionFunction.repositories
import org.welvitra.diary.utils.extensionFunction.setOnClick
import org.welvitra.diary.utils.extensionFunction.setupListView

object DetailItemAppWidgetUpdater : BaseAppWidgetRemoteViewsUpdater() {

    override fun makeRemoteViews(widgetId: Int): RemoteViews? {
        // No views when the id is not a stored DetailItem widget or its item is not found.
        val item = getItemForWidget(widgetId) ?: return null

        val packageName = this.packageName
        val layoutId = R.layout.widget_planning
        val remoteViews = RemoteViews(packageName, layoutId)
        remoteViews.setupListView(DetailItemAppWidgetService::class.java, DetailItemAppWidgetProvider::class.java, widgetId,
                mapOf("detailItem" to (item as Entity).toItem().toString()))
        remoteViews.setTextViewText(kotterknife.R.id.title, item.title)
        remoteViews.setOnClick(R.id.top, WidgetAction.OpenDetailItem(item.toItem()))
        remoteViews.setOnClick(R.id.add, WidgetAction.AddToPlanning(item.toItem()))
        remoteViews.setOnClick(R.id.search, WidgetAction.Search(item.toItem()))
        return remoteViews
    }

    /**
     * Null unless WidgetHelper holds a DetailItem widget for this id; then the item comes from the
     * repositories through a blocking call.
     */
    private fun getItemForWidget(widgetId: Int): DetailItem? {
        val widget = WidgetHelper.getWidgetById(widgetId)
        return if (widget != null && widget is AppWidget.DetailItem) {
            repositories.getItemBlocking(widget.detailItem)
        } else {
            null
        }
    }
}
