/*
 * Maps slot outcomes onto CompletableItemState: an empty slot is on due, a missed slot is
 * dismissed and a successful slot is completed.
 */
@file:JvmName("SlotStateKt")

package org.welvitra.diary.appcore.entity.habit

import entity.support.CompletableItemState

fun SlotState.toCompletableItemState(): CompletableItemState {
    // The when is exhaustive over the sealed class, so a new SlotState won't compile until it is
    // mapped here.
    return when (this) {
        SlotState.Nothing -> CompletableItemState.OnDue
        SlotState.Missed -> CompletableItemState.Ended.Dismissed
        SlotState.Success -> CompletableItemState.Ended.Completed
    }
}
