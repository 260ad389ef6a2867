/*
 * Maps an IOSHabitWidgetItem to its serializable form, converting the swatch and every slot
 * through their toSerializable extensions.
 */
@file:JvmName("IOSHabitWidgetItemSerializableKt")

package serializable

import component.widget.IOSHabitWidgetItem

fun IOSHabitWidgetItem.toSerializable(): IOSHabitWidgetItemSerializable {
    return IOSHabitWidgetItemSerializable(
        habit,
        habitTitle,
        swatch.toSerializable(),
        slots.map { it.toSerializable() }
    )
}
