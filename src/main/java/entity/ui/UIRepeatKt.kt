/*
 * Converts a stored Repeat rule into its UIRepeat counterpart, one case at a time. Most cases copy
 * their fields across unchanged. Only the theme and block cases wrap their reference as an item of
 * the matching model and resolve it through the given repositories, which is why the function
 * suspends.
 */
@file:JvmName("UIRepeatKt")

package entity.ui

import component.schedule.Repeat

import entity.support.toItem
import entity.support.toUI

import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.core.data.Repositories

suspend fun Repeat.toUI(repositories: Repositories): UIRepeat {
    // This when is used as an expression with no else branch, so it must cover every Repeat
    // subtype and any new one has to be mapped here.
    return when (this) {
        is Repeat.ExactDays.EveryNumberOfDays -> UIRepeat.ExactDays.EveryNumberOfDays(numberOfDays)
        is Repeat.ExactDays.DaysOfWeek -> UIRepeat.ExactDays.DaysOfWeek(daysOfWeek)
        is Repeat.ExactDays.EveryNumberOfWeeks -> UIRepeat.ExactDays.EveryNumberOfWeeks(numberOfWeeks)
        is Repeat.ExactDays.EveryNumberOfMonths -> UIRepeat.ExactDays.EveryNumberOfMonths(days, numberOfMonths)
        is Repeat.DaysOfTheme -> UIRepeat.DaysOfTheme(dayTheme.toItem(DayThemeInfoModel).toUI(repositories))
        is Repeat.DaysWithBlock -> UIRepeat.DaysWithBlock(dayBlock.toItem(DayBlockInfoModel).toUI(repositories))
        is Repeat.DaysAfterLastStart -> UIRepeat.DaysAfterLastStart(daysAfterLastStart)
        is Repeat.DaysAfterLastEnd -> UIRepeat.DaysAfterLastEnd(daysAfterLastEnd)
        is Repeat.NumberOfDaysPerPeriod -> UIRepeat.NumberOfDaysPerPeriod(numberOfDays, periodType, startDateOffset, interval)
    }
}
