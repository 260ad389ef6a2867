/*
 * Converts Attachment values into AttachmentSerializable and maps each Attachment subclass to the
 * integer type code that AttachmentSerializable.toAttachment switches on, so both directions must
 * agree on these codes.
 */
@file:JvmName("AttachmentSerializableKt")

package serializable

import value.Attachment
import kotlin.reflect.KClass

fun Attachment.toSerializable(): AttachmentSerializable = when (this) {
    is Attachment.Entity -> AttachmentSerializable(
            type = Attachment.Entity::class.intValue,
            id = id,
            description = description,
            entity = entity.toSerializable()
    )
    is Attachment.URL -> AttachmentSerializable(
            type = Attachment.URL::class.intValue,
            id = id,
            description = description,
            url = url,
            title = title
    )
}

val Attachment.intValue: Int
    get() = this::class.intValue

val <T : Attachment> KClass<T>.intValue: Int
    get() = when (this) {
        // Entity maps to 0 and URL to 1, and any other class throws IllegalArgumentException.
        Attachment.Entity::class -> 0
        Attachment.URL::class -> 1
        else -> throw IllegalArgumentException()
    }
