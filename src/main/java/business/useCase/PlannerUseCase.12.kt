package business.useCase

import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.support.MoveOrDuplicateSuggestion
import entity.support.dateScheduler.SchedulingDate
import entity.support.ui.getTimeOfDay
import kotlinx.coroutines.flow.Flow
import operation.schedule.GetDayStructure
import operation.timeBlocking.GetFirstDayWithBlock
import operation.timeBlocking.GetFirstDayWithTheme
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.UseCase

class PlannerUseCase {

    class LoadMoveOrDuplicateSuggestion(val isMoveOrDuplicate: Boolean) : UseCase() {

        class Success(val suggestions: List<MoveOrDuplicateSuggestion>) : SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Failure(it) }) {
            val (initialDate, firstDayRelatedToInitialSchedule) = getInitialScheduleInfo()

            return@useCaseFlow when(initialSchedule.date) {
                is SchedulingDate.Date.Exact -> {
                    val dayStructure = GetDayStructure(repositories).runForDate(initialSchedule.date.date)
                    // Theme ids without stored info are skipped.
                    val dayThemes = dayStructure.themes.mapNotNull {
                        repositories.dayThemeInfos.getItem(it)
                    }
                    val smartSuggestions = initialDate.let {
                        // A missing or past initial date gets both Today and Tomorrow, a today
                        // date gets only Tomorrow, and a future date gets only Today.
                        if (it == null || it.isBeforeToday()) {
                            listOf (
                                MoveOrDuplicateSuggestion.Today(firstDayRelatedToInitialSchedule),
                                MoveOrDuplicateSuggestion.Tomorrow(firstDayRelatedToInitialSchedule)
                            )
                        } else if (it.isToday()) {
                            listOf(
                                MoveOrDuplicateSuggestion.Tomorrow(firstDayRelatedToInitialSchedule)
                            )
                        } else {
                            listOf(
                                MoveOrDuplicateSuggestion.Today(firstDayRelatedToInitialSchedule)
                            )
                        }
                    }
                    // The search starts from today, not from the initial date, and themes with no
                    // upcoming day are dropped.
                    val nextThemes = dayThemes.mapNotNull { theme ->
                        val nextThemeDate = GetFirstDayWithTheme(theme.id, DateTimeDate.today(), repositories).run()
                        if (nextThemeDate != null) {
                            MoveOrDuplicateSuggestion.NextTheme(nextThemeDate, firstDayRelatedToInitialSchedule, theme)
                        } else null
                    }

                    // Stays null when the time of day has no block, the block has no stored info,
                    // or no upcoming day has it.
                    val nextBlock = initialSchedule.timeOfDay.block
                        ?.let { repositories.dayBlockInfos.getItem(it) }
                        ?.let { block ->
                            val nextBlockDate = GetFirstDayWithBlock(block.id, DateTimeDate.today(), repositories).run()
                            nextBlockDate?.let { nextBlockDate ->
                                MoveOrDuplicateSuggestion.NextBlock(nextBlockDate, firstDayRelatedToInitialSchedule, block)
                            }
                        }
                    // Counted from today, so it is always seven days ahead regardless of the
                    // initial date.
                    val nextWeek = MoveOrDuplicateSuggestion.NextWeek(DateTimeDate.today().plusDays(7), firstDayRelatedToInitialSchedule)
                    // Order sets priority: distinctBy keeps the first suggestion for each date, so
                    // Today/Tomorrow win over a theme, block or next-week suggestion that lands on
                    // the same day.
                    val smartList = smartSuggestions +
                            nextThemes +
                            listOfNotNull(nextBlock) +
                            listOf(nextWeek)
                    // When moving or duplicating, drop suggestions that point to the current date and time of day
                    Success(
                        smartList
                            .filter { !isMoveOrDuplicate || it.date != initialDate || getTimeOfDay(it.timeOfDay) != initialSchedule.timeOfDay }
                            .distinctBy { it.date }
                    )
                }
                else -> {
                    // Non-exact dates get a fixed pair with no filtering or de-duplication.
                    Success(listOf(
                            MoveOrDuplicateSuggestion.Today(firstDayRelatedToInitialSchedule),
                            MoveOrDuplicateSuggestion.Tomorrow(firstDayRelatedToInitialSchedule)
                            )
                    )
                }
            }
        }

    }

}
