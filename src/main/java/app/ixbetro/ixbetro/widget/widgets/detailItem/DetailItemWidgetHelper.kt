/*
 * Remembers which item each home-screen widget shows by writing "modelType/id" to Preferences
 * under a key built from the widget id. storeWidgetId writes the entry, and
 * getDetailItemFromWidgetId later reads the same key and rebuilds the item with Item.parse.
 */
package app.ixbetro.ixbetro.widget.widgets.detailItem

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.extensionFunction.logException

class DetailItemWidgetHelper(val preference: Preferences) {

    private fun <T : DetailItem> entriesContainerWidgetData(item: Item<T>): String {
        // For example, widget id 7 is stored under the key entries_container_widget_7.
        return "${item.modelType}/${item.id}"
    }

    private fun keyForEntriesContainer(widgetId: Int): String {
        return "entries_container_widget_$widgetId"
    }

    fun getDetailItemFromWidgetId(widgetId: Int): Item<DetailItem>? {
        // An unset key gives null, and a string that fails to parse is logged and also gives null.
        return preference.getString(keyForEntriesContainer(widgetId), null)?.let {
            try {
                Item.parse(it) as Item<DetailItem>
            } catch (e: Exception) {
                logException(e)
                null
            }
        }
    }

    fun <T : org.welvitra.diary.core.entity.DetailItem> storeWidgetId(item: Item<T>, widgetId: Int) {
        preference.setString(keyForEntriesContainer(widgetId), entriesContainerWidgetData(item))
    }

    companion object {
        /**
         * Same text as the key prefix in keyForEntriesContainer.
         */
        const val ENTRIES_CONTAINER_PREFIX = "entries_container_widget_"
    }
}
