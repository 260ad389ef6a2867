/*
 * Models the lifecycle stage of a task as a closed hierarchy. One-off tasks move through Maybe,
 * Started and Finalized variants, while repeatable tasks have their own pending, active, paused
 * and finalized forms. Each nested level adds the dates it needs, so a finalized single stage
 * still carries its start and due dates. Only the Maybe stages and Repeatable.Active implement
 * OngoingTaskStage, so both branches share that marker type.
 */
package entity.support

import com.soywiz.klock.DateTime
import entity.support.dateScheduler.SchedulingDate
import org.welvitra.diary.core.component.DateTimeDate

sealed class TaskStage {
    companion object {
        /**
         * New tasks start as active single tasks begun today with no due date, and each call reads
         * the current date again.
         */
        fun defaultValue(): TaskStage = Single.Started.Active(DateTimeDate.today(), null)
    }

    sealed class Single(open val dueDate: DateTimeDate?): TaskStage() {
        sealed class Maybe(override val dueDate: DateTimeDate?): Single(dueDate), OngoingTaskStage {
            data class Idea(override val dueDate: DateTimeDate?): Maybe(dueDate)
            data class ToDo(override val dueDate: DateTimeDate?): Maybe(dueDate)
        }

        sealed class Started(
            open val dateStarted: DateTimeDate,
            override val dueDate: DateTimeDate?
        ): Single(dueDate) {
            /**
             * Each data class redeclares the inherited properties in its own constructor so that
             * equals, hashCode and copy cover them.
             */
            data class Active(
                override val dateStarted: DateTimeDate,
                override val dueDate: DateTimeDate?
            ): Started(dateStarted, dueDate)
            data class Pending(
                override val dateStarted: DateTimeDate,
                override val dueDate: DateTimeDate?
            ): Started(dateStarted, dueDate)
            sealed class Finalized(
                override val dateStarted: DateTimeDate,
                override val dueDate: DateTimeDate?,
                open val dateTime: DateTime

            ): Started(dateStarted, dueDate) {
                data class Done(
                    override val dateStarted: DateTimeDate,
                    override val dueDate: DateTimeDate?,
                    override val dateTime: DateTime
                ): Finalized(dateStarted, dueDate, dateTime)
                data class Dismissed(
                    override val dateStarted: DateTimeDate,
                    override val dueDate: DateTimeDate?,
                    override val dateTime: DateTime
                ): Finalized(dateStarted, dueDate, dateTime)
            }
        }
    }
    sealed class Repeatable: TaskStage() {
        data class Pending(
            val nextStart: SchedulingDate,
            val end: DateTimeDate?,
            val timeframe: String
        ): Repeatable()
        data class Active(
            val start: DateTimeDate,
            val end: DateTimeDate?,
            val timeframe: String
        ): Repeatable(), OngoingTaskStage
        /**
         * Paused carries no dates, so it is a single shared instance rather than a class with
         * fields.
         */
        data object Paused: Repeatable()
        data class Finalized(
            val dateTime: DateTime
        ): Repeatable()
    }
}
