/*
 * Holds one organizer as a widget config option, with id, title, item and item-as-JSON.
 */
package component.widget

import entity.Organizer
import entity.support.Item

data class IOSWidgetConfigItemOrganizer(
    val id: String,
    val title: String,
    val item: Item<Organizer>,
    val jsonItem: String
)
