/*
 * Converts a domain SchedulingDate into its UISchedulingDate counterpart, one case per branch of
 * an exhaustive when. Most cases copy their fields directly. Theme and block cases first wrap the
 * reference with toItem and then resolve it through the suspending toUI with the repositories, so
 * the conversion must run in a coroutine.
 */
@file:JvmName("UISchedulingDateKt")

package entity.support.ui

import entity.support.toItem
import entity.support.toUI
import entity.support.dateScheduler.SchedulingDate
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.core.data.Repositories

suspend fun SchedulingDate.toUI(repositories: Repositories): UISchedulingDate {
    val date = this
    return when (date) {
        is SchedulingDate.Date.Exact -> UISchedulingDate.Exact(date.date)
        is SchedulingDate.Date.Flexible.DayOfTheme -> {
            val dayTheme = date.theme
            val theme = dayTheme.toItem(DayThemeInfoModel)
            UISchedulingDate.DayOfTheme(theme.toUI(repositories), date.after)
        }
        is SchedulingDate.Date.Flexible.DayWithBlock -> {
            val dayBlock = date.block
            val block = dayBlock.toItem(DayBlockInfoModel)
            UISchedulingDate.DayWithBlock(block.toUI(repositories), date.after)
        }
        is SchedulingDate.Date.Flexible.DaysAfterLastStart -> UISchedulingDate.DaysAfterLastStart(date.after, date.days)
        is SchedulingDate.Date.Flexible.DaysAfterLastEnd -> UISchedulingDate.DaysAfterLastEnd(date.after, date.days)
        is SchedulingDate.Date.Flexible.DaysSinceStart -> UISchedulingDate.DaysSinceStart(date.after, date.days)
        is SchedulingDate.Date.Or -> {
            // Entries of nonOrDates are converted in their original order with the same
            // repositories. The map runs sequentially, so each suspending call finishes before the
            // next one starts.
            UISchedulingDate.Or(dates = date.nonOrDates.map { it.toUI(repositories) })
        }
        is SchedulingDate.Backlog -> UISchedulingDate.Backlog(date.target)
    }
}
