/*
 * Maps each domain TaskInstanceState to its render-data counterpart, and converts the date and
 * time of the ended states through toRD.
 */
@file:JvmName("RDTaskInstanceStateKt")

package presentation.communication.renderData

import entity.TaskInstanceState

fun TaskInstanceState.toRD(): RDTaskInstanceState =
        when (this) {
            is TaskInstanceState.OnDue -> RDTaskInstanceState.OnDue
            is TaskInstanceState.Ended.Done -> RDTaskInstanceState.Ended.Done(dateTime = dateTime.toRD())
            is TaskInstanceState.Ended.Dismissed ->
                RDTaskInstanceState.Ended.Dismissed(dateTime = dateTime.toRD())
            // Deleted is matched by equality rather than a type check, no data is read from it,
            // and it maps to the RD singleton.
            TaskInstanceState.Deleted -> RDTaskInstanceState.Deleted
        }
