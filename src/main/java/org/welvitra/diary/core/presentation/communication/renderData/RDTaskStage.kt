/*
 * Models a task's display stage as a sealed hierarchy, so a `when` over RDTaskStage can be
 * exhaustive. Single tasks nest their data: Maybe has only an optional due date, Started adds a
 * required start date, and Finalized adds a date-time. Repeatable stages carry their own fields.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDTaskStage {
    sealed class Single(open val dueDate: RDDateTimeDate?): RDTaskStage() {
        sealed class Maybe(override val dueDate: RDDateTimeDate?) : Single(dueDate){
            data class Idea(override val dueDate: RDDateTimeDate?) : Maybe(dueDate)
            data class ToDo(override val dueDate: RDDateTimeDate?) : Maybe(dueDate)
        }

        /**
         * Both properties are open, so subclasses override them and pass the values up. Code
         * holding a Started can read both without knowing the concrete subclass.
         */
        sealed class Started(open val dateStarted: RDDateTimeDate, override val dueDate: RDDateTimeDate?) : Single(dueDate) {
            data class Pending(override val dateStarted: RDDateTimeDate, override val dueDate: RDDateTimeDate?) : Started(dateStarted, dueDate)
            data class Active(override val dateStarted: RDDateTimeDate, override val dueDate: RDDateTimeDate?) : Started(dateStarted, dueDate)
            sealed class Finalized(override val dateStarted: RDDateTimeDate, override val dueDate: RDDateTimeDate?, open val dateTime: RDDateTime): Started(dateStarted, dueDate) {
                /**
                 * Dismissed and Done list dueDate before dateStarted, unlike Pending and Active,
                 * so positional calls must follow each constructor's own order.
                 */
                data class Dismissed(override val dueDate: RDDateTimeDate?, override val dateStarted: RDDateTimeDate, override val dateTime: RDDateTime) : Finalized(dateStarted, dueDate, dateTime)
                data class Done(override val dueDate: RDDateTimeDate?, override val dateStarted: RDDateTimeDate, override val dateTime: RDDateTime) : Finalized(dateStarted, dueDate, dateTime)
            }
        }
    }

    sealed class Repeatable : RDTaskStage() {
        data class Pending(val nextStart: RDSchedulingDate, val end: RDDateTimeDate?, val timeframe: String) : Repeatable()
        data class Active(val start: RDDateTimeDate, val end: RDDateTimeDate?, val timeframe: String) : Repeatable()
        data class Finalized(val dateTime: RDDateTime) : Repeatable()
        /**
         * Paused carries no data, so it is a singleton object and can be matched by identity.
         */
        object Paused : Repeatable()
    }
}
