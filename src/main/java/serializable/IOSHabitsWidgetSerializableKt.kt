/*
 * Maps a habits widget, item by item, into its serializable form.
 */
package serializable

import component.widget.IOSHabitsWidget

fun IOSHabitsWidget.toSerializable() = IOSHabitsWidgetSerializable(
        habits.map { it.toSerializable() },
        date.toSerializable()
)
