/*
 * Encodes a habit state as its integer code, matching the table in toHabitState; if only one side
 * changes, stored states decode to the wrong state.
 */
package serializable

import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.habit.HabitState.Ended
import org.welvitra.diary.appcore.entity.habit.HabitState.OnGoing
import org.welvitra.diary.appcore.entity.habit.HabitState.Paused

fun HabitState.toSerializable(): HabitStateSerializable {
    return when (this) {
        is OnGoing -> HabitStateSerializable(0)
        is Paused -> HabitStateSerializable(1)
        is Ended -> HabitStateSerializable(2)
    }
}
