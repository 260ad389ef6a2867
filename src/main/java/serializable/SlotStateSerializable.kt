/*
 * Stores a SlotState as an integer code for JSON, and decodes it back through a fixed code table.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class SlotStateSerializable(val type: Int) {
    fun stringify() = JSON.stringify(serializer(), this)

    fun toSlotState(): SlotState {
        // Codes 0, 1 and 2 must match the encoding in SlotState.toSerializable; any other value,
        // such as 3, throws IllegalArgumentException.
        return when (type) {
            0 -> SlotState.Nothing
            1 -> SlotState.Missed
            2 -> SlotState.Success
            else -> throw IllegalArgumentException("SlotStateSerializable toSlotState with type $type")
        }
    }
}
