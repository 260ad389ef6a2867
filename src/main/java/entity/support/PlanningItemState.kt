/*
 * Models whether a planning item is still due or finalized as done or dismissed; finalized states
 * carry the time they ended and freeze themselves on construction.
 */
package entity.support

import co.touchlab.stately.freeze
import com.soywiz.klock.DateTime

sealed class PlanningItemState {
    object OnDue: PlanningItemState()
    sealed class Finalized(open val dateTime: DateTime): PlanningItemState() {
        data class Done(override val dateTime: DateTime): Finalized(dateTime) {
            init {
                freeze()
            }
        }
        data class Dismissed(override val dateTime: DateTime): Finalized(dateTime) {
            init {
                freeze()
            }
        }
    }

    companion object {
        /**
         * The integer codes that intValue in PlanningItemStateKt returns for each case.
         */
        const val ON_DUE = 0
        const val FINALIZED_DONE = 1
        const val FINALIZED_DISMISSED = 2
        fun defaultValue(): PlanningItemState = OnDue
    }
}
