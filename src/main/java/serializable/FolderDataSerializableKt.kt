/*
 * Turns FolderData into FolderDataSerializable, the reverse of toFolderData: the date becomes its
 * noTzMillis Long and each nested value uses its own toSerializable.
 */
@file:JvmName("FolderDataSerializableKt")

package serializable

import entity.entityData.FolderData
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun FolderData.toSerializable(): FolderDataSerializable {
    return FolderDataSerializable(
        type = type.toSerializable(),
        dateCreated = dateCreated.noTzMillis,
        title = title,
        organizers = organizers.map { it.toSerializable() },
        parent = parent?.toSerializable()
    )
}
