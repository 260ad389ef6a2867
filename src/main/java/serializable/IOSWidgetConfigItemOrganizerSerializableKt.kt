/*
 * Inverse of toIOSWidgetConfigItemOrganizer: converts item and copies the other fields.
 */
package serializable

import component.widget.IOSWidgetConfigItemOrganizer

fun IOSWidgetConfigItemOrganizer.toSerializable(): IOSWidgetConfigItemOrganizerSerializable = IOSWidgetConfigItemOrganizerSerializable(id, title, item.toSerializable(), jsonItem)
