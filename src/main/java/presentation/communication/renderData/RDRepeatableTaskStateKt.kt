/*
 * Maps a core RepeatableTaskState onto its render-data counterpart case by case, converting the
 * pause date through its own toRD.
 */
@file:JvmName("RDRepeatableTaskStateKt")

package presentation.communication.renderData

import entity.RepeatableTaskState

fun RepeatableTaskState.toRD(): RDRepeatableTaskState = when (this) {
    is RepeatableTaskState.OnDue -> RDRepeatableTaskState.OnDue
    is RepeatableTaskState.Ended -> RDRepeatableTaskState.Ended
    is RepeatableTaskState.Paused -> RDRepeatableTaskState.Paused(until = until.toRD())
}
