package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.support.DayStructure
import kotlinx.coroutines.flow.Flow
import operation.dayItem.GetPersistedDayStructure
import operation.planning.ApplyDayStructureToDays
import operation.planning.combinedDayBlocks
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class PlannerUseCase {

    class SetThemesForDateQuick(
        val themes: List<String>,
        val dates: List<DateTimeDate>,
        val addToExcludedThemes: List<String>,
        val repositories: Repositories
    ) : UseCase() {

        /**
         * Any exception thrown in this block is emitted as Error instead of Success.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Ids with no stored theme info are dropped silently, so the structure may end up with
            // fewer themes, or none.
            val themeInfos = themes.mapNotNull {
                repositories.dayThemeInfos.getItem(it)
            }

            // Dates without a persisted structure add no exclusions.
            val existingDayStructures = dates.mapNotNull { date ->
                GetPersistedDayStructure(repositories).runForDate(date)
            }

            // Themes already set or excluded on the chosen dates stay excluded in the new structure
            val existingStructureThemes = existingDayStructures.flatMap { structure -> structure.themes + structure.excludedThemes }

            // A theme found on several dates or also passed in addToExcludedThemes is kept only
            // once.
            val excludedThemes = (existingStructureThemes + addToExcludedThemes).distinct()

            val dayStructure = DayStructure(
                themeInfos.map { it.id },
                combinedDayBlocks(themeInfos),
                excludedThemes,
                emptyList(),
                0
            )
            ApplyDayStructureToDays(dayStructure, dates, repositories).run()
            // Sent only after ApplyDayStructureToDays has run, so listeners reload the updated
            // days.
            EventBus.notifyDatabaseChanged(DayItemModel, ScheduledItemModel)
            Success(dates)
        }

        class Error(error: Throwable) : ErrorResult(error)

        data class Success(val dates: List<DateTimeDate>) : SuccessResult
    }
}
