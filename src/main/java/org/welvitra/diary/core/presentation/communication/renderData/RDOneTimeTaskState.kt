/*
 * Render-side states of a one-time task: due, ended or backlog.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDOneTimeTaskState {
    object OnDue : RDOneTimeTaskState()
    object Ended : RDOneTimeTaskState()
    object Backlog : RDOneTimeTaskState()
}
