/*
 * Serializable closed hierarchy of goal states for render data. A goal is either Single or
 * Repeatable, and each kind is Active, Inactive or Finalized. Only Single splits its finalized
 * state into Done and Dismissed.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDGoalStateType{
    @Serializable
    sealed class Single:RDGoalStateType(){
        @Serializable
        object Active:Single()

        @Serializable
        object Inactive:Single()

        @Serializable
        sealed class Finalized:Single(){

            @Serializable
            object Done:Finalized()

            @Serializable
            object Dismissed:Finalized()
        }
    }

    @Serializable
    sealed class Repeatable:RDGoalStateType(){
        @Serializable
        object Active:Repeatable()

        @Serializable
        object Inactive:Repeatable()

        @Serializable
        object Finalized:Repeatable()

    }
}
