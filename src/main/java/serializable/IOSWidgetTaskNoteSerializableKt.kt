/*
 * Maps widget task notes to the serializable record and to integer type codes. toSerializable
 * writes 0 for Note and 1 for Private, the same codes the KClass intValue returns and that
 * toIOSWidgetTaskNote reads back, so all three places must change together.
 */
@file:JvmName("IOSWidgetTaskNoteSerializableKt")

package serializable

import component.widget.IOSWidgetTaskNote
import component.widget.IOSWidgetTaskNote.Note
import component.widget.IOSWidgetTaskNote.Private
import kotlin.reflect.KClass

fun IOSWidgetTaskNote.toSerializable(): IOSWidgetTaskNoteSerializable {
    return when (this) {
        is Note -> IOSWidgetTaskNoteSerializable(
                type = 0,
                title = title,
                swatch = swatch?.toSerializable(),
                noteId = noteId
        )
        is Private -> IOSWidgetTaskNoteSerializable(
                type = 1,
                title = title,
                swatch = swatch?.toSerializable(),
                id = id
        )
    }
}

/**
 * Takes the code from the runtime class, so a Note instance yields 0.
 */
val IOSWidgetTaskNote.intValue: Int
    get() = this::class.intValue

// Type code stored in the serialized form for each widget task note kind
val <T : IOSWidgetTaskNote> KClass<T>.intValue: Int
    get() = when (this) {
        // Matching compares classes for equality, so any other class, even a subclass of Note,
        // throws.
        Note::class -> 0
        Private::class -> 1
        else -> throw IllegalArgumentException()
    }
