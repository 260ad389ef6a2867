/*
 * Maps a widget item to its serializable counterpart, the reverse of toIOSNotesWidgetItem.
 */
@file:JvmName("IOSNotesWidgetItemSerializableKt")

package serializable

import component.widget.IOSNotesWidgetItem

/**
 * A null swatch stays null.
 */
fun IOSNotesWidgetItem.toSerializable() : IOSNotesWidgetItemSerializable = IOSNotesWidgetItemSerializable(
        entity = entity.toSerializable(),
        swatch = swatch?.toSerializable(),
        title = title
)
