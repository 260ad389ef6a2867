/*
 * Converts a habit's end policy into render data, where each case carries a fixed className string
 * alongside any payload it has.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import entity.support.habit.HabitEndPolicy

sealed class RDEndPolicy(val className: String) {

    object NoEnding: RDEndPolicy("NoEnding")
    data class NumberOfSuccess(val number: Int): RDEndPolicy("NumberOfSuccess")
    data class ByEndDate(val endDate: RDDateTimeDate): RDEndPolicy("ByEndDate")

}

fun HabitEndPolicy.toRD(): RDEndPolicy {
    return when(this) {
        // The when has no else branch, so every HabitEndPolicy case must be mapped here for this
        // to compile.
        HabitEndPolicy.NoEnding -> RDEndPolicy.NoEnding
        is HabitEndPolicy.NumberOfSuccess -> RDEndPolicy.NumberOfSuccess(number)
        is HabitEndPolicy.ByEndDate -> RDEndPolicy.ByEndDate(endDate.toRD())
    }
}
