package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.habit.HabitSchedule

/**
 * Names only the kind of end policy, without RDEndPolicy's count or date.
 */
sealed class RDEndPolicyType(val className: String) {

    object NoEnding: RDEndPolicyType("NoEnding")
    object NumberOfSuccess: RDEndPolicyType("NumberOfSuccess")
    object ByEndDate: RDEndPolicyType("ByEndDate")

}

/**
 * Exhaustive over the enum without else; a new constant fails compilation here.
 */
fun HabitSchedule.EndPolicy.Type.toRD(): RDEndPolicyType {
    return when(this) {
        HabitSchedule.EndPolicy.Type.NO_ENDING -> RDEndPolicyType.NoEnding
        HabitSchedule.EndPolicy.Type.NUMBER_OF_SUCCESS -> RDEndPolicyType.NumberOfSuccess
        HabitSchedule.EndPolicy.Type.BY_END_DATE -> RDEndPolicyType.ByEndDate
    }
}
