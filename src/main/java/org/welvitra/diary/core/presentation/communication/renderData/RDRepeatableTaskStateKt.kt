/*
 * Converts a domain repeatable task state into its matching render state.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.RepeatableTaskState

fun RepeatableTaskState.toRD(): RDRepeatableTaskState {
    // With no else branch, every domain subtype must be matched here; Paused also converts its
    // date.
    return when(this) {
        is RepeatableTaskState.OnDue -> RDRepeatableTaskState.OnDue
        is RepeatableTaskState.Ended -> RDRepeatableTaskState.Ended
        is RepeatableTaskState.Paused -> RDRepeatableTaskState.Paused(until.toRD())
    }
}
