/*
 * Converts a core relative scheduling date into its UI form, keeping the variant and day offset.
 * Theme and block references are first wrapped as items with their model, then resolved through
 * the repositories, which is why the conversion suspends.
 */
package entity.ui

import entity.support.dateScheduler.RelativeSchedulingDate
import entity.support.toItem
import entity.support.toUI
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.core.data.Repositories

suspend fun RelativeSchedulingDate.toUI(repositories: Repositories): UIRelativeSchedulingDate {
    // The when must cover every variant; Exact needs no repository lookup.
    return when (this) {
        is RelativeSchedulingDate.Exact -> UIRelativeSchedulingDate.Exact(afterAtLeastNumberOfDay)
        is RelativeSchedulingDate.DateOfTheme -> UIRelativeSchedulingDate.DateOfTheme(afterAtLeastNumberOfDay, theme.toItem(DayThemeInfoModel).toUI(repositories))
        is RelativeSchedulingDate.DateWithBlock -> UIRelativeSchedulingDate.DateWithBlock(afterAtLeastNumberOfDay, block.toItem(DayBlockInfoModel).toUI(repositories))
    }
}
