/*
 * Serializable render-data choices for filtering goals by state: active, finalized or inactive,
 * each a singleton object.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDGoalStateFilterOption {

    @Serializable
    object Active: RDGoalStateFilterOption()

    @Serializable
    object Finalized: RDGoalStateFilterOption()

    @Serializable
    object Inactive: RDGoalStateFilterOption()

}
