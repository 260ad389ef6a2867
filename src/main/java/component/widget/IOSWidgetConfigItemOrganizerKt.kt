/*
 * Turns an organizer into a widget config option that carries both its item and that item as a
 * JSON string.
 */
package component.widget

import entity.Organizer
import entity.toItem
import serializable.toSerializable

fun Organizer.toIOSWidgetConfigItemOrganizer(): IOSWidgetConfigItemOrganizer {
    // jsonItem is the stringified serializable form of the same toItem() result that fills item.
    return IOSWidgetConfigItemOrganizer(
        id = id,
        title = title,
        item = toItem(),
        jsonItem = toItem().toSerializable().stringify()
    )
}
