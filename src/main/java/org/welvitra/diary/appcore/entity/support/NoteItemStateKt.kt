/*
 * Converts a CompletableItemState to a NoteItemState: OnDue stays OnDue, Completed becomes Done
 * and Dismissed stays Dismissed.
 */
@file:JvmName("NoteItemStateKt")

package org.welvitra.diary.appcore.entity.support

import entity.support.CompletableItemState

fun CompletableItemState.toNoteItemState() =
    when (this) {
        CompletableItemState.OnDue -> NoteItemState.OnDue
        is CompletableItemState.Ended.Completed -> NoteItemState.Done
        is CompletableItemState.Ended.Dismissed -> NoteItemState.Dismissed
    }
