/*
 * Same tree as RDGoalState but made only of objects, with no finalization time; here the finished
 * repeatable kind is named Finalized, not Archived.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDGoalStateType {

    sealed class Single: RDGoalStateType() {
        sealed class Finalized: Single() {
            object Done : Finalized()
            object Dismissed: Finalized()
        }
        object Inactive : Single()
        object Active : Single()
    }

    sealed class Repeatable: RDGoalStateType() {
        object Finalized: Repeatable()
        object Inactive : Repeatable()
        object Active : Repeatable()
    }
}
