/*
 * Deletes a day theme info together with each scheduler that the date-schedulers-of-theme query
 * returns for it. It then returns the theme id as an updated item, whether or not the theme was
 * found.
 */
package operation.timeBlocking

import entity.support.toItem
import operation.UpdateEntityResult
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteDayThemeInfo(
        val dayThemeInfo: String,
        val repositories: Repositories
): Operation {

    suspend fun run(): UpdateEntityResult {
        return repositories.dayThemeInfos.getItem(dayThemeInfo)?.let { info ->
            repositories.dayThemeInfos.delete(info.id)
            // Schedulers are deleted one at a time after the theme itself, and only if the theme
            // lookup succeeds.
            repositories.schedulers.queryDeprecated(QueryBuilder.dateSchedulersOfTheme(info.id))
                    .forEach {
                        repositories.schedulers.delete(it.id)
                    }
            UpdateEntityResult.items(dayThemeInfo.toItem(DayThemeInfoModel))
        } ?: UpdateEntityResult.items(dayThemeInfo.toItem(DayThemeInfoModel))
    }
}
