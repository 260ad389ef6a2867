/*
 * Describes where an item can be moved or duplicated to. Every variant exposes a date and a time
 * of day, and NextBlock and NextTheme also carry a DayBlockInfo or DayThemeInfo.
 */
package entity.support

import entity.DayBlockInfo
import entity.DayThemeInfo
import entity.support.ui.UITimeOfDay

import org.welvitra.diary.core.component.DateTimeDate

sealed class MoveOrDuplicateSuggestion(open val date: DateTimeDate, open val timeOfDay: UITimeOfDay) {
    /**
     * Today and Tomorrow take their date from DateTimeDate at construction time, outside their
     * primary constructors, so data-class equality and copy use only timeOfDay.
     */
    data class Today(override val timeOfDay: UITimeOfDay): MoveOrDuplicateSuggestion(DateTimeDate.today(), timeOfDay)
    data class Tomorrow(override val timeOfDay: UITimeOfDay): MoveOrDuplicateSuggestion(DateTimeDate.tomorrow(), timeOfDay)
    data class NextBlock(override val date: DateTimeDate, override val timeOfDay: UITimeOfDay, val block: DayBlockInfo): MoveOrDuplicateSuggestion(date, timeOfDay)
    data class NextTheme(override val date: DateTimeDate, override val timeOfDay: UITimeOfDay, val theme: DayThemeInfo): MoveOrDuplicateSuggestion(date, timeOfDay)
    data class NextWeek(override val date: DateTimeDate, override val timeOfDay: UITimeOfDay): MoveOrDuplicateSuggestion(date, timeOfDay)
}
