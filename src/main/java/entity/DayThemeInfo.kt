/*
 * Defines a day theme holding its day blocks, work-day and default flags, a priority and an emoji,
 * and rejects invalid values when built.
 */
package entity

import entity.support.DayBlock
import entity.support.DayThemePriority
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch

data class DayThemeInfo(
        override val id: String,
        override val metaData: EntityMetaData,
        override val title: String,
        override val order: Double,
        override val swatch: Swatch?,
        val blocks: List<DayBlock>,
        val isWorkDay: Boolean,
        val isDefault: Boolean,
        val priority: DayThemePriority,
        val emoji: String,
        override val archived: Boolean
): Entity, Orderable, HasTitle, HasSwatch, Archivable {

    /**
     * Fixed ids for the predefined themes.
     */
    companion object {
        const val THEME_ID_WEEKDAY = "day_theme_weekday"
        const val THEME_ID_WEEKEND = "day_theme_weekend"
        const val THEME_ID_VACATION = "day_theme_vacation"
        const val THEME_ID_HOLIDAY = "day_theme_holiday"
        const val THEME_ID_OFF_WORK = "day_theme_off_work"
    }

    /**
     * Runs on every construction, including copy(), so an invalid theme throws
     * IllegalArgumentException instead of existing.
     */
    init {
        // String.length counts UTF-16 code units, so one flag emoji counts as 4, not 1.
        require(emoji.length <= 12) { "emoji too long: $emoji, length: ${emoji.length}" }
        //assure that no two DayBlocks belong to the same Block
        require(blocks.distinctBy { it.info }.size == blocks.size)
    }

}
