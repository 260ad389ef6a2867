/*
 * A serializable closed set of habit states for render data, where each state is a singleton
 * object.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDHabitState {
    @Serializable
    object OnGoing : RDHabitState()
    @Serializable
    object Paused : RDHabitState()
    @Serializable
    object Ended : RDHabitState()
}
