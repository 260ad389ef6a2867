/*
 * Encodes a completable item state as the integer code that toCompletableItemState decodes, so the
 * two mappings must be changed together.
 */
@file:JvmName("CompletableItemStateSerializableKt")

package serializable

import entity.support.CompletableItemState

fun CompletableItemState.toSerializable(): CompletableItemStateSerializable {
    return when (this) {
        is CompletableItemState.OnDue -> CompletableItemStateSerializable(0)
        is CompletableItemState.Ended.Completed -> CompletableItemStateSerializable(1)
        is CompletableItemState.Ended.Dismissed -> CompletableItemStateSerializable(2)
    }
}
