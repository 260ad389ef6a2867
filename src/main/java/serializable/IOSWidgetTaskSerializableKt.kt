/*
 * Converts an IOSWidgetTask into its serializable form, mapping each note and any swatch, the
 * inverse of toIOSWidgetTask.
 */
@file:JvmName("IOSWidgetTaskSerializableKt")

package serializable

import component.widget.IOSWidgetTask

fun IOSWidgetTask.toSerializable(): IOSWidgetTaskSerializable {
    return IOSWidgetTaskSerializable(
            title = title,
            id = id,
            notes = notes.map { it.toSerializable() },
            swatch = swatch?.toSerializable()
    )
}
