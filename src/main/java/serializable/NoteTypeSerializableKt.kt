/*
 * Turns NoteType values into NoteTypeSerializable and defines the integer code for each note type
 * class, which both directions of the conversion read.
 */
@file:JvmName("NoteTypeSerializableKt")

package serializable

import kotlin.reflect.KClass
import org.welvitra.diary.appcore.entity.support.NoteType

fun NoteType.toSerializable(): NoteTypeSerializable {
    // Each subtype is stored under its class code, so Outline becomes type 3.
    return when (this) {
        is NoteType.Text -> NoteTypeSerializable(NoteType.Text::class.intValue)
        is NoteType.Collection -> NoteTypeSerializable(NoteType.Collection::class.intValue)
        is NoteType.Outline -> NoteTypeSerializable(NoteType.Outline::class.intValue)
        is NoteType.Whiteboard -> NoteTypeSerializable(NoteType.Whiteboard::class.intValue)
    }
}

// Integer code stored for each note type when serialized
val <T : NoteType> KClass<T>.intValue: Int
    get() = when (this) {
        // Changing a code stops earlier serialized values from decoding, since toNoteType matches
        // on these numbers.
        NoteType.Text::class -> 1
        NoteType.Collection::class -> 2
        NoteType.Outline::class -> 3
        NoteType.Whiteboard::class -> 4
        else -> throw IllegalArgumentException()
    }
