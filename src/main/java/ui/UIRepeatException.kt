/*
 * Turns a schedule RepeatException into its UI form. Day-of-week and day-of-month lists are passed
 * through unchanged, while block and theme values go through toItem with their model and then
 * toEntityOrNotFound with the repositories.
 */
package ui

import component.schedule.DayOfMonth
import entity.DayBlockInfo
import entity.DayThemeInfo
import entity.support.WeekDay
import component.schedule.RepeatException
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.core.data.Repositories

/**
 * Mirrors the four RepeatException cases; the block and theme cases hold an EntityOrNotFound
 * rather than the value RepeatException carries.
 */
sealed class UIRepeatException {
    data class DaysOfWeek(val daysOfWeek: List<WeekDay>): UIRepeatException()
    data class DaysOfMonth(val daysOfMonth: List<DayOfMonth>): UIRepeatException()
    data class DaysWithBlock(val dayBlock: EntityOrNotFound<DayBlockInfo>): UIRepeatException()
    data class DaysOfTheme(val dayTheme: EntityOrNotFound<DayThemeInfo>): UIRepeatException()
}

suspend fun RepeatException.toUI(repositories: Repositories): UIRepeatException {
    // This when has no else branch, so it compiles only while it covers every RepeatException
    // subtype, and a new subtype needs a matching branch here.
    return when(this) {
        is RepeatException.DaysOfMonth -> UIRepeatException.DaysOfMonth(daysOfMonth)
        is RepeatException.DaysOfWeek -> UIRepeatException.DaysOfWeek(daysOfWeek)
        is RepeatException.DaysWithBlock -> UIRepeatException.DaysWithBlock(dayBlock.toItem(DayBlockInfoModel).toEntityOrNotFound(repositories))
        is RepeatException.DaysOfTheme -> UIRepeatException.DaysOfTheme(dayTheme.toItem(DayThemeInfoModel).toEntityOrNotFound(repositories))
    }

}
