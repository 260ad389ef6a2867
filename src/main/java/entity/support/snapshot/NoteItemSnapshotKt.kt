@file:JvmName("NoteItemSnapshotKt")

package entity.support.snapshot

import entity.support.CompletableItemState
import entity.support.ui.UIEmbedding

fun UIEmbedding.CollectionItem.toSnapshot(): NoteItemSnapshot {
    // This when has no else branch, so adding a CompletableItemState value stops compilation until
    // it is mapped here.
    return when (state) {
        CompletableItemState.OnDue -> {
            NoteItemSnapshot.OnDue(entityId, title)
        }
        CompletableItemState.Ended.Completed -> {
            NoteItemSnapshot.Finished(entityId, title, false)
        }
        CompletableItemState.Ended.Dismissed -> {
            NoteItemSnapshot.Finished(entityId, title, true)
        }
    }
}
