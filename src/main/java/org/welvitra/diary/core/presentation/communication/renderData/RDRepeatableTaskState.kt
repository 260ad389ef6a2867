/*
 * Render-side state of a repeatable task: due, ended, or paused until a date.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDRepeatableTaskState {
    object OnDue: RDRepeatableTaskState()
    object Ended: RDRepeatableTaskState()
    data class Paused(val until: RDDateTimeDate): RDRepeatableTaskState()
}
