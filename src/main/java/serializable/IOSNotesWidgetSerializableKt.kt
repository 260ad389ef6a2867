/*
 * Builds the serializable form of a notes widget, converting each note and any container.
 */
@file:JvmName("IOSNotesWidgetSerializableKt")

package serializable

import component.widget.IOSNotesWidget

fun IOSNotesWidget.toSerializable(): IOSNotesWidgetSerializable = IOSNotesWidgetSerializable(
        notes = notes.map { it.toSerializable() },
        container = container?.toSerializable()
)
