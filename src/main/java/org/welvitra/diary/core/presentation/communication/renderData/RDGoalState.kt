/*
 * Rendered goal states, split by single or repeatable goal; finished states record when they
 * ended.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDGoalState {

    sealed class Single: RDGoalState() {
        /**
         * Done and Dismissed override finalizedAt, which puts it into their data-class equality
         * and copy.
         */
        sealed class Finalized(open val finalizedAt: RDDateTime) : Single() {
            data class Done(override val finalizedAt: RDDateTime) : Finalized(finalizedAt)
            data class Dismissed(override val finalizedAt: RDDateTime) : Finalized(finalizedAt)
        }
        object Inactive : Single()
        object Active : Single()
    }

    sealed class Repeatable: RDGoalState() {
        data class Archived(val finalizedAt: RDDateTime) : Repeatable()
        object Inactive : Repeatable()
        object Active : Repeatable()
    }
}
