/*
 * Storage form of a habit record that plugs into the generic EntityStoringData contract, pointing
 * at HabitRecordModel and swapping metadata without mutation.
 */
package data.storingEntity

import entity.EntityStoringData
import entity.HabitRecord
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.core.component.DateTimeDate

data class HabitRecordStoringData (
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,

        val dateConsume: DateTimeDate,
        val habit: String? = null,
        val slots: List<SlotState>,
        val slotsGoal: Int,
        val outOfFixedSchedule: Boolean,

        val completions: Double? = null,
        val goal: Double? = null
) : EntityStoringData<HabitRecord> {
        /**
         * Declared in the class body, so it stays out of equals, hashCode and copy.
         */
        override val model: EntityModel<HabitRecord> get() {
                return HabitRecordModel
        }

        /**
         * copy keeps every other field, completions and goal included, and leaves this instance
         * unchanged.
         */
        override fun updateMetadata(metaData: StoringEntityMetaData): HabitRecordStoringData {
                return copy(metaData = metaData)
        }
}
