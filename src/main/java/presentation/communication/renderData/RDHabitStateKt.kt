package presentation.communication.renderData

import org.welvitra.diary.appcore.entity.habit.HabitState

/**
 * Maps each domain habit state to its same-named render state; with no else branch, every new
 * state needs a case here.
 */
fun HabitState.toRD(): RDHabitState = when (this) {
    is HabitState.OnGoing -> RDHabitState.OnGoing
    is HabitState.Paused -> RDHabitState.Paused
    is HabitState.Ended -> RDHabitState.Ended
}
