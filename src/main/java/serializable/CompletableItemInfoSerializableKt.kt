/*
 * Maps a domain CompletableItemInfo to its serializable form, converting a reminder only when one
 * is present.
 */
@file:JvmName("CompletableItemInfoSerializableKt")

package serializable

import entity.CompletableItemInfo

fun CompletableItemInfo.toSerializable(): CompletableItemInfoSerializable {
    return CompletableItemInfoSerializable(
        id =  id,
        title = title,
        order = order,
        reminder = reminder?.toSerializable()
    )
}
