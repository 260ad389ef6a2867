/*
 * Converts a domain task stage into render data by matching its exact subtype and building the
 * render subtype at the same path in the Single or Repeatable hierarchy, converting each date
 * through its own toRD call.
 */
@file:JvmName("RDTaskStageKt")

package presentation.communication.renderData

import entity.support.TaskStage

/**
 * Nullable due and end dates stay null through ?.toRD(), and timeframe is passed unconverted.
 * Finalized single stages pass dueDate before dateStarted, the reverse of Active and Pending, so
 * keep the positional order when editing. Repeatable Pending supplies nextStart where Active
 * supplies start, and Paused yields an object with no data.
 */
fun TaskStage.toRD(): RDTaskStage = when (this) {
    is TaskStage.Single.Maybe.Idea                -> RDTaskStage.Single.Maybe.Idea(this.dueDate?.toRD())
    is TaskStage.Single.Maybe.ToDo                -> RDTaskStage.Single.Maybe.ToDo(this.dueDate?.toRD())

    is TaskStage.Single.Started.Active            -> RDTaskStage.Single.Started.Active(
        this.dateStarted.toRD(),
        this.dueDate?.toRD()
    )
    is TaskStage.Single.Started.Pending           -> RDTaskStage.Single.Started.Pending(
        this.dateStarted.toRD(),
        this.dueDate?.toRD()
    )

    is TaskStage.Single.Started.Finalized.Done         -> RDTaskStage.Single.Started.Finalized.Done(
        this.dueDate?.toRD(),
        this.dateStarted.toRD(),
        this.dateTime.toRD(),
    )
    is TaskStage.Single.Started.Finalized.Dismissed    -> RDTaskStage.Single.Started.Finalized.Dismissed(
        this.dueDate?.toRD(),
        this.dateStarted.toRD(),
        this.dateTime.toRD(),
    )

    is TaskStage.Repeatable.Active       -> RDTaskStage.Repeatable.Active(
        this.start.toRD(),
        this.end?.toRD(),
        this.timeframe
    )
    is TaskStage.Repeatable.Pending       -> RDTaskStage.Repeatable.Pending(
        this.nextStart.toRD(),
        this.end?.toRD(),
        this.timeframe
    )

    is TaskStage.Repeatable.Paused       -> RDTaskStage.Repeatable.Paused
    is TaskStage.Repeatable.Finalized    -> RDTaskStage.Repeatable.Finalized(this.dateTime.toRD())
}
