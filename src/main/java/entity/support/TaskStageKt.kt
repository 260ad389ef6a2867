/*
 * Derives facts from a TaskStage and builds changed stages. The finalization time, start date, due
 * date and timeframe queries return null for stages that lack them. withDueDate goes through the
 * serializable form, and finalize turns running or pending stages into finalized ones stamped with
 * the current time.
 */
package entity.support

import com.soywiz.klock.DateTime
import org.welvitra.diary.core.component.DateTimeDate
import serializable.toSerializable

val TaskStage.finalizedAt: DateTime? get() = when (val taskStage = this) {
    is TaskStage.Single.Started.Finalized -> taskStage.dateTime
    is TaskStage.Repeatable.Finalized -> taskStage.dateTime
    else -> null
}

val TaskStage.startingDate: DateTimeDate? get() = when (val taskStage = this) {
    is TaskStage.Single.Maybe -> null
    is TaskStage.Single.Started -> taskStage.dateStarted
    is TaskStage.Repeatable -> when (taskStage) {
        is TaskStage.Repeatable.Active -> taskStage.start
        is TaskStage.Repeatable.Pending -> null
        is TaskStage.Repeatable.Finalized -> null
        is TaskStage.Repeatable.Paused -> null
    }
}

val TaskStage.isArchived get(): Boolean =
    this is TaskStage.Single.Started.Finalized || this is TaskStage.Repeatable.Finalized

/**
 * Single stages report their own dueDate; among repeatable stages only Active reports one, taken
 * from its end date.
 */
val TaskStage.dueDateOrNull: DateTimeDate? get() = when (this) {
    is TaskStage.Single -> this.dueDate
    is TaskStage.Repeatable.Active -> this.end
    else -> null
}

val TaskStage.Repeatable.timeframeOrNull: String? get() = when (this) {
    is TaskStage.Repeatable.Active -> this.timeframe
    is TaskStage.Repeatable.Pending -> this.timeframe
    else -> null
}

/**
 * Only an Active repeatable stage cannot start; Pending, Paused and Finalized stages can start.
 */
val TaskStage.Repeatable.canStart: Boolean get() = when (this) {
    is TaskStage.Repeatable.Active -> false
    is TaskStage.Repeatable.Pending -> true
    is TaskStage.Repeatable.Paused -> true
    is TaskStage.Repeatable.Finalized -> true
}

/**
 * Copies through the serializable form instead of matching each subtype, passing null through when
 * dueDate is null.
 */
fun TaskStage.withDueDate(dueDate: DateTimeDate?): TaskStage = this.toSerializable().copy(dueDate = dueDate?.toSerializable()).toTaskStage()


/**
 * Active and Pending single stages become Done and keep their start and due dates. Any other
 * stage, such as Maybe or a finalized one, is returned unchanged.
 */
fun TaskStage.finalize(): TaskStage = when (this) {
    is TaskStage.Repeatable.Active -> TaskStage.Repeatable.Finalized(DateTime.now())
    is TaskStage.Repeatable.Pending -> TaskStage.Repeatable.Finalized(DateTime.now())
    is TaskStage.Repeatable.Paused -> TaskStage.Repeatable.Finalized(DateTime.now())
    is TaskStage.Single.Started.Active -> TaskStage.Single.Started.Finalized.Done(this.dateStarted, this.dueDate, DateTime.now())
    is TaskStage.Single.Started.Pending -> TaskStage.Single.Started.Finalized.Done(this.dateStarted, this.dueDate, DateTime.now())
    else -> this
}
