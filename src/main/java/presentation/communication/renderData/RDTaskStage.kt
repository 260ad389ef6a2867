/*
 * Describes a task's stage for rendering as a closed, serializable hierarchy that splits
 * repeatable tasks from single tasks. Each nested sealed level adds fields that all of its leaves
 * must carry. Being sealed, a `when` over `RDTaskStage` can cover every case with no else branch.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDTaskStage {

    @Serializable
    sealed class Repeatable : RDTaskStage() {

        @Serializable
        data class Active(val start: RDDateTimeDate, val end: RDDateTimeDate?, val timeframe: String) : Repeatable()

        @Serializable
        object Paused : Repeatable()

        @Serializable
        data class Pending(val nextStart: RDSchedulingDate, val end: RDDateTimeDate?, val timeframe: String) : Repeatable()

        @Serializable
        data class Finalized(val dateTime: RDDateTime) : Repeatable()

    }

    @Serializable
    sealed class Single : RDTaskStage() {

        /**
         * Every `Single` leaf overrides this, so callers can read a due date without checking
         * which leaf they hold.
         */
        abstract val dueDate: RDDateTimeDate?

        @Serializable
        sealed class Maybe : Single() {

            @Serializable
            data class Idea(override val dueDate: RDDateTimeDate?) : Maybe()

            @Serializable
            data class ToDo(override val dueDate: RDDateTimeDate?) : Maybe()

        }

        @Serializable
        sealed class Started : Single() {

            /**
             * Only `Started` leaves carry a start date. `Maybe` leaves have a due date but no
             * start.
             */
            abstract val dateStarted: RDDateTimeDate

            @Serializable
            data class Active(override val dateStarted: RDDateTimeDate, override val dueDate: RDDateTimeDate?) : Started()
        
            @Serializable
            sealed class Finalized : Started() {
        
                /**
                 * `Done` and `Dismissed` have the same fields and differ only in type.
                 */
                abstract val dateTime: RDDateTime
        
                @Serializable
                data class Done(override val dueDate: RDDateTimeDate?, override val dateStarted: RDDateTimeDate, override val dateTime: RDDateTime) : Finalized()
        
                @Serializable
                data class Dismissed(override val dueDate: RDDateTimeDate?, override val dateStarted: RDDateTimeDate, override val dateTime: RDDateTime) : Finalized()
        
            }
        
            @Serializable
            data class Pending(override val dateStarted: RDDateTimeDate, override val dueDate: RDDateTimeDate?) : Started()

        }

    }


}
