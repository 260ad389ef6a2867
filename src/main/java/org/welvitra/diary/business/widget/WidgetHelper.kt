/*
 * Stores which entries container a widget shows, keyed by widget id in preferences, and reads it
 * back. makeWidgetForEntriesContainer saves the item as a single "location/id" string, and
 * getDataForEntriesContainerWidget splits that string into EntriesContainerWidgetData, returning
 * null when nothing was stored for that widget id.
 */
package org.welvitra.diary.business.widget

import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.data.Item
import org.welvitra.diary.screen.base.EntriesContainer

class WidgetHelper constructor(val preference: PreferenceInterface){

    companion object {
        const val ENTRIES_CONTAINER_PREFIX = "entries_container_widget_"

    }

    fun <T: EntriesContainer> makeWidgetForEntriesContainer(item: Item<T>, widgetId: Int) {
        val string = itemPath(item)
        preference.setString(widgetPreferenceKey(widgetId), string)

    }

    fun getDataForEntriesContainerWidget(widgetId: Int): EntriesContainerWidgetData? {
        val string = preference.getString(widgetPreferenceKey(widgetId), null)
        return if (string != null) {
            // Splitting at "/" and dropping trailing empty parts turns "a/b" into location "a" and
            // id "b".
            val (firebaseLocation, id) = string.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            EntriesContainerWidgetData(firebaseLocation, id)
        } else {
            null
        }
    }

    private fun widgetPreferenceKey(widgetId: Int) = "$ENTRIES_CONTAINER_PREFIX$widgetId"
    private fun <T: EntriesContainer> itemPath(item: Item<T>) = "${item.firebaseLocation}/${item.id}"

}
