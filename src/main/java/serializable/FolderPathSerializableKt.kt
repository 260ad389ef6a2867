/*
 * Builds a FolderPathSerializable from a FolderPath by passing its segments list across.
 */
@file:JvmName("FolderPathSerializableKt")

package serializable

import value.FolderPath

fun FolderPath.toSerializable(): FolderPathSerializable {
    return FolderPathSerializable(
        segments = segments
    )
}
