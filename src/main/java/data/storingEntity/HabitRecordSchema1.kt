/*
 * Immutable snapshot of a habit record tied to its entity metadata.
 */
package data.storingEntity

import entity.EntityMetaData
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Every field except metaData has a default, so only metadata is required; id falls back to
 * "empty" and slotsGoal to one.
 */
data class HabitRecordSchema1 (
        val id: String = "empty",
        val metaData: EntityMetaData,
        val dateConsume: DateTimeDate = DateTimeDate(),
        val habit: String? = null,
        val slots: List<SlotState> = emptyList(),
        val slotsGoal: Int = 1,
        val outOfFixedSchedule: Boolean = false
)
