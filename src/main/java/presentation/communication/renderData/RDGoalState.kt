/*
 * Describes a goal's state as a serializable closed hierarchy: repeatable and single goals each
 * have active and inactive states, repeatable goals can be archived, and single goals end as done
 * or dismissed.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDGoalState {

    @Serializable
    sealed class Repeatable : RDGoalState() {

        @Serializable
        object Active : Repeatable()

        @Serializable
        data class Archived(val finalizedAt: RDDateTime) : Repeatable()

        @Serializable
        object Inactive : Repeatable()
    }

    @Serializable
    sealed class Single : RDGoalState() {

        @Serializable
        object Active : Single()

        @Serializable
        sealed class Finalized : Single() {

            /**
             * Both finalized outcomes carry this timestamp, so callers can read it from Finalized
             * without matching on the subtype.
             */
            abstract val finalizedAt: RDDateTime

            @Serializable
            data class Dismissed(override val finalizedAt: RDDateTime) : Finalized()

            @Serializable
            data class Done(override val finalizedAt: RDDateTime) : Finalized()
        }

        @Serializable
        object Inactive : Single()
    }
}
