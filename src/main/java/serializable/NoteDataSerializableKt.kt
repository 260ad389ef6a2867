/*
 * Flattens a NoteData into its serializable form. The creation date becomes zone-free
 * milliseconds, and each nested value, list element and optional field goes through its own
 * toSerializable.
 */
package serializable

import entity.entityData.NoteData
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun NoteData.toSerializable(): NoteDataSerializable {
    // The arguments are positional, so their order must match NoteDataSerializable's constructor.
    // Nullable sources such as swatch or folder stay null instead of being converted.
    return NoteDataSerializable(
            dateCreated.noTzMillis,
            title,
            type.toSerializable(),
            pinned,
            archived,
            visibility.toSerializable(),
            order,
            swatch?.toSerializable(),
            topMedias,
            body.map { it.toSerializable() },
            organizers.map { it.toSerializable() },
            properties?.map { it.toSerializable() },
            isCompletable,
            viewConfig?.toSerializable(),
            attachments.map { it.toSerializable() },
            titleWidth?.toSerializable(),
            folder?.toSerializable()
    )
}
