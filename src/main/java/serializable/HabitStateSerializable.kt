/*
 * Stores a habit's lifecycle state as a single integer code in JSON. toHabitState decodes 0 to
 * OnGoing, 1 to Paused and 2 to Ended, and any other code throws IllegalArgumentException.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.habit.HabitState.Ended
import org.welvitra.diary.appcore.entity.habit.HabitState.OnGoing
import org.welvitra.diary.appcore.entity.habit.HabitState.Paused
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * type has no default, so decoding JSON that lacks it fails.
 */
@Serializable
data class HabitStateSerializable(
        val type: Int
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toHabitState(): HabitState {
        return when (type) {
            0 -> OnGoing
            1 -> Paused
            2 -> Ended
            else -> throw IllegalArgumentException("HabitStateSerializable toHabitState with type $type")
        }
    }
}
