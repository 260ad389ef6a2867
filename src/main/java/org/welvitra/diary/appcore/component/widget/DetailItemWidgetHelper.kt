/*
 * Links a widget id to the item it shows by storing a "modelType/id" string in preferences under a
 * key derived from the widget id. getDetailItemFromWidgetId builds the same key and parses the
 * string back with Item.parse, so lookup finds nothing until storeWidgetId has run for that id.
 */
package org.welvitra.diary.appcore.component.widget

import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.extensionFunction.logException

class DetailItemWidgetHelper(val preference: PreferenceEditor) {
    companion object {
        const val ENTRIES_CONTAINER_PREFIX = "entries_container_widget_"
    }

    fun <T: DetailItem> storeWidgetId(item: Item<T>, widgetId: Int) {
        preference.setString(widgetIdToKey(widgetId), itemToKey(item))
    }

    fun getDetailItemFromWidgetId(widgetId: Int): Item<out DetailItem>? {
        val value = preference.getString(widgetIdToKey(widgetId), null)
        return if (value != null) {
            try {
                // A parse or cast failure is logged and returns null, so callers see it the same
                // way as a missing key.
                Item.parse(value) as Item<out DetailItem>
            } catch (e: Exception) {
                logException(e)
                null
            }
        } else {
            null
        }
    }

    /**
     * Widget 7 maps to "entries_container_widget_7"; an item with modelType "entry" and id "42" is
     * stored there as "entry/42".
     */
    private fun widgetIdToKey(widgetId: Int) = ENTRIES_CONTAINER_PREFIX + widgetId
    private fun <T: DetailItem> itemToKey(item: Item<T>) = item.modelType + "/" + item.id
}
