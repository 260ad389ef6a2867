/*
 * Planning item held either as a loaded entity or only by an expected id; both variants freeze
 * themselves when constructed.
 */
package entity.ui

import co.touchlab.stately.freeze
import entity.PlanningItem

sealed class PlanningItemInfoOld(open val id: String) {

    data class Anticipated(override val id: String) : PlanningItemInfoOld(id) {
        init {
            freeze()
        }
    }

    data class Existed(val entity: PlanningItem) : PlanningItemInfoOld(entity.id) {
        init {
            freeze()
        }
    }
}
