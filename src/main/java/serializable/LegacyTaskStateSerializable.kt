/*
 * Stores a legacy task state as an integer code so it can go into JSON, and decodes that code back
 * into the state.
 */
package serializable

import entity.support.LegacyTaskState
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class LegacyTaskStateSerializable(
        val intValue: Int
) {
    fun stringify() = stringify(JSON, serializer(), this)

    /**
     * Codes 0 to 3 map back to the states that toSerializable encodes; any other code, such as 4
     * or -1, throws IllegalArgumentException.
     */
    fun toLegacyTaskState(): LegacyTaskState = when (intValue) {
        0 -> LegacyTaskState.NeedScheduleBase
        1 -> LegacyTaskState.Repeating
        2 -> LegacyTaskState.DoneScheduling
        3 -> LegacyTaskState.Backlog
        else -> throw IllegalArgumentException("TaskStateSerializable toTaskState with type $intValue")
    }
}
