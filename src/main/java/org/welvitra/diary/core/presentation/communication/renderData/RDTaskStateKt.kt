/*
 * Converts a core TaskState into its render-data form, mapping each state one to one and
 * converting a finalized state's dateTime through toRD.
 */
@file:JvmName("RDTaskStateKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.TaskState

fun TaskState.toRD(): RDTaskState {
    return when(this) {
        is TaskState.OnDue -> RDTaskState.OnDue
        is TaskState.Finalized.Done -> RDTaskState.Finalized.Done(dateTime.toRD())
        is TaskState.Finalized.Dismissed -> RDTaskState.Finalized.Dismissed(dateTime.toRD())
    }
}
