/*
 * Converts a domain TaskStage into the matching RDTaskStage, with one branch per concrete stage.
 * Each date goes through its own toRD, and the optional due or end dates stay null through the
 * safe call. The timeframe value passes through unconverted. Because the when has no else branch,
 * a new TaskStage subtype will not compile until it is mapped here.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.TaskStage

fun TaskStage.toRD(): RDTaskStage {
    return when (this) {
        is TaskStage.Single.Maybe.Idea -> RDTaskStage.Single.Maybe.Idea(dueDate?.toRD())
        is TaskStage.Single.Maybe.ToDo -> RDTaskStage.Single.Maybe.ToDo(dueDate?.toRD())
        is TaskStage.Single.Started.Active -> RDTaskStage.Single.Started.Active(
            dateStarted.toRD(),
            dueDate?.toRD()
        )
        is TaskStage.Single.Started.Pending -> RDTaskStage.Single.Started.Pending(
            dateStarted.toRD(),
            dueDate?.toRD()
        )
        is TaskStage.Single.Started.Finalized.Dismissed -> RDTaskStage.Single.Started.Finalized.Dismissed(
            dueDate?.toRD(),
            dateStarted.toRD(),
            dateTime.toRD()
        )
        is TaskStage.Single.Started.Finalized.Done -> RDTaskStage.Single.Started.Finalized.Done(
            dueDate?.toRD(),
            dateStarted.toRD(),
            dateTime.toRD()
        )
        is TaskStage.Repeatable.Active -> RDTaskStage.Repeatable.Active(
            start.toRD(),
            end?.toRD(),
            timeframe
        )
        is TaskStage.Repeatable.Pending -> RDTaskStage.Repeatable.Pending(
            nextStart.toRD(),
            end?.toRD(),
            timeframe
        )
        is TaskStage.Repeatable.Finalized -> RDTaskStage.Repeatable.Finalized(this.dateTime.toRD())
        is TaskStage.Repeatable.Paused -> RDTaskStage.Repeatable.Paused
    }
}
