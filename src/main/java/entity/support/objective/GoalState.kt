/*
 * Models a goal's lifecycle as a closed hierarchy with single and repeatable branches, each
 * active, inactive or finalized with a timestamp; a new goal defaults to single active.
 */
package entity.support.objective

import com.soywiz.klock.DateTime

sealed class GoalState {
    sealed class Single : GoalState() {
        object Active : Single()
        sealed class Finalized(open val finalizedAt: DateTime) : Single() {
            data class Done(override val finalizedAt: DateTime) : Finalized(finalizedAt)

            data class Dismissed(override val finalizedAt: DateTime) : Finalized(finalizedAt)
        }

        object Inactive : Single()
    }

    sealed class Repeatable : GoalState() {
        object Active : Repeatable()
        /**
         * Unlike the single branch, a repeatable finalization keeps no Done or Dismissed outcome,
         * only its time.
         */
        data class Finalized(val finalizedAt: DateTime) : Repeatable()
        object Inactive : Repeatable()
    }


    companion object {
        fun defaultValue(): GoalState {
            return GoalState.Single.Active
        }
    }
}
