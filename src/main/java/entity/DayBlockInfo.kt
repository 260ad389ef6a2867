/*
 * Defines a day block record with title, swatch, order, organizers, default time ranges and
 * optional timer preferences, plus fixed string ids for predefined blocks.
 */
package entity

import entity.support.Item
import entity.support.TimeOfDayRange
import entity.support.TimerPreferences
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Equality, hashCode and copy come from the data class and cover every constructor field,
 * including the nullable timerPreferences.
 */
data class DayBlockInfo(
        override val id: String,
        override val metaData: EntityMetaData,
        override val title: String, //this is the name
        override val swatch: Swatch,
        override val order: Double,
        val isDefault: Boolean,
        val timerPreferences: TimerPreferences?,
        override val organizers: List<Item<Organizer>>,
        val defaultTimeRanges: List<TimeOfDayRange>,
        override val archived: Boolean
): Entity, HasSwatch, Orderable, HasTitle, Organizable, Archivable {

    /**
     * Fixed ids for the predefined blocks, so code can refer to a known block without looking it
     * up by title.
     */
    companion object {
        const val ID_WORK = "time_block_work"
        const val ID_PERSONAL = "time_block_personal"
        const val ID_SELF_CARE = "time_block_self_care"
        const val ID_FUN = "time_block_fun"
        const val ID_CHORES = "time_block_chores"
        const val ID_LOVE = "time_block_love"
        const val ID_READ = "time_block_read"
        const val ID_WORKOUT = "time_block_workout"
        const val ID_STUDY = "time_block_study"
    }
}
