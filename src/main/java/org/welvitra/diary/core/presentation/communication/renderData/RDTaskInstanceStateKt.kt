/*
 * Converts an entity task instance state into its render-data counterpart, branch for branch.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.TaskInstanceState

fun TaskInstanceState.toRD() : RDTaskInstanceState {
    // This is an expression with no else branch, so a new entity state will not compile until it
    // is mapped here.
    return when(this) {
        is TaskInstanceState.OnDue -> RDTaskInstanceState.OnDue
        is TaskInstanceState.Ended.Done -> RDTaskInstanceState.Ended.Done(dateTime.toRD())
        is TaskInstanceState.Ended.Dismissed -> RDTaskInstanceState.Ended.Dismissed(dateTime.toRD())
        TaskInstanceState.Deleted -> RDTaskInstanceState.Deleted
    }
}
