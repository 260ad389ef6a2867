/*
 * Maps the end-policy type constants onto payload-free singleton objects, each tagged with a
 * className string equal to its own name.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import entity.support.habit.HabitEndPolicy

sealed class RDEndPolicyType(val className: String) {

    object NoEnding: RDEndPolicyType("NoEnding")
    object NumberOfSuccess: RDEndPolicyType("NumberOfSuccess")
    object ByEndDate: RDEndPolicyType("ByEndDate")

}

fun HabitEndPolicy.Type.toRD(): RDEndPolicyType {
    // With no else branch, adding a Type constant stops compilation until it is mapped here.
    return when(this) {
        HabitEndPolicy.Type.NO_ENDING -> RDEndPolicyType.NoEnding
        HabitEndPolicy.Type.NUMBER_OF_SUCCESS -> RDEndPolicyType.NumberOfSuccess
        HabitEndPolicy.Type.BY_END_DATE -> RDEndPolicyType.ByEndDate
    }
}
