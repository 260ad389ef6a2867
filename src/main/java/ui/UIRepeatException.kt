package ui

import component.schedule.DayOfMonth
import entity.DayBlockInfo
import entity.DayThemeInfo
import entity.support.WeekDay

/**
 * Block and theme cases hold EntityOrNotFound, so an unresolved reference still yields a value.
 */
sealed class UIRepeatException {
    data class DaysOfWeek(val daysOfWeek: List<WeekDay>): UIRepeatException()
    data class DaysOfMonth(val daysOfMonth: List<DayOfMonth>): UIRepeatException()
    data class DaysWithBlock(val dayBlock: EntityOrNotFound<DayBlockInfo>): UIRepeatException()
    data class DaysOfTheme(val dayTheme: EntityOrNotFound<DayThemeInfo>): UIRepeatException()
}
