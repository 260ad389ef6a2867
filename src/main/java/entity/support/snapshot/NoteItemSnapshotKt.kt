@file:JvmName("NoteItemSnapshotKt")

package entity.support.snapshot

import entity.support.ui.UIEmbedding

import org.welvitra.diary.appcore.entity.support.NoteItemState

fun UIEmbedding.NoteItem.toSnapshot(): NoteItemSnapshot {
    // This when has no else branch, so adding a NoteItemState value stops compilation until it is
    // mapped here.
    return when (state) {
        NoteItemState.OnDue -> {
            NoteItemSnapshot.OnDue(entityId, title)
        }
        NoteItemState.Done -> {
            NoteItemSnapshot.Finished(entityId, title, false)
        }
        NoteItemState.Dismissed -> {
            NoteItemSnapshot.Finished(entityId, title, true)
        }
    }
}
