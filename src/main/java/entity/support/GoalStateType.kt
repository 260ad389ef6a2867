/*
 * Models goal states as a sealed hierarchy: single goals can be active, inactive, or finalized as
 * done or dismissed, while repeatable goals have one finalized state.
 */
package entity.support

sealed class GoalStateType {
    sealed class Single : GoalStateType(){
        data object Active : Single()
        data object Inactive : Single()
        sealed class Finalized: Single(){
            data object Done: Finalized()
            data object Dismissed: Finalized()
        }
    }
    sealed class Repeatable: GoalStateType(){
        data object Active : Repeatable()
        data object Inactive : Repeatable()
        data object Finalized : Repeatable()
    }
}
