/*
 * Converts domain attachment snapshots into the tagged serializable record and gives each variant
 * the integer tag that decoding compares against.
 */
@file:JvmName("AttachmentSnapshotSerializableKt")

package serializable

import entity.support.snapshot.AttachmentSnapshot
import kotlin.reflect.KClass

fun AttachmentSnapshot.toSerializable(): AttachmentSnapshotSerializable {
    // URL records always carry a null entity, and entity records leave url and title null.
    return when (this) {
        is AttachmentSnapshot.Entity -> AttachmentSnapshotSerializable(
            AttachmentSnapshot.Entity::class.intValue,
            id,
            entity.toSerializable(),
            description
        )
        is AttachmentSnapshot.URL -> AttachmentSnapshotSerializable(
            AttachmentSnapshot.URL::class.intValue,
            id,
            null,
            description,
            url,
            title
        )
    }
}

val AttachmentSnapshot.intValue: Int
    get() = this::class.intValue

/**
 * Any other class throws IllegalArgumentException, so a variant without a tag here can be neither
 * encoded nor decoded.
 */
val <T : AttachmentSnapshot> KClass<T>.intValue: Int
    get() = when (this) {
        AttachmentSnapshot.Entity::class -> 0
        AttachmentSnapshot.URL::class -> 1
        else -> throw IllegalArgumentException()
    }
