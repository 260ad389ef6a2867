package business.useCase

import business.data.planner.UnfinishedBlock
import component.DateTimeWeek
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.support.MoveOrDuplicateSuggestion
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITimeOfDay
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import operation.scheduledItem.GetUnfinishedScheduledItemsForRescheduling
import operation.scheduler.GetDayPlan
import operation.scheduler.WeekPlan
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import ui.DayPlan

class PlannerUseCase {

    class LoadMoveOrDuplicateSuggestion(
            private val repositories: Repositories
    ) : UseCase() {

        class Success(val suggestions: List<MoveOrDuplicateSuggestion>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

         /**
          * The first argument maps any thrown exception to this use case's Error result.
          */
         override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
             val (date, timeOfDay) = getInitialScheduleInfo()
             val suggestions = MoveOrDuplicateSuggestion.action(
                     space = null,
                     eventBuses = eventBuses,
                     repositories = repositories,
                     date = date,
                     timeOfDay = timeOfDay
             )
             Success(suggestions)
         }

        /**
         * Date and time of day are loaded concurrently. If either one fails, coroutineScope
         * cancels the other, and the exception reaches useCaseFlow, which turns it into Error.
         */
        private suspend fun getInitialScheduleInfo(): Pair<DateTimeDate, UITimeOfDay> = coroutineScope {
            val date = async { getInitialDate(this@LoadMoveOrDuplicateSuggestion) }
            val timeOfDay = async { getInitialTimeOfDay(this@LoadMoveOrDuplicateSuggestion) }
            date.await() to timeOfDay.await()
        }

    }

    class LoadNeedAttentionScheduledItems(val repositories: Repositories) : UseCase() {
        class Success(val overdueItems: Map<DateTimeDate, List<UIScheduledItem>>,
                      val unknownDate: List<UIScheduledItem>,
                      val backlogThisWeek: List<UIScheduledItem>,
                      val backlogThisMonth: List<UIScheduledItem>) : SuccessResult

        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // This local holder only carries results out of coroutineScope. Overdue items stay
                // as UnfinishedBlock here and are flattened afterwards.
                class NeedAttentionData(val overdueItems: Map<DateTimeDate, List<UnfinishedBlock>>,
                                        val unknownDate: List<UIScheduledItem>,
                                        val backlogThisWeek: List<UIScheduledItem>,
                                        val backlogThisMonth: List<UIScheduledItem>)

                // The unfinished-items query runs in the background while the backlog is fetched
                // on this coroutine. A throw below cancels that query before it is awaited, so the
                // scope never leaves it running.
                val data = coroutineScope {
                    val unfinished = async { GetUnfinishedScheduledItemsForRescheduling(repositories).runForOverdueResolution() }
                    val (unknown, month, week) = GetBacklogScheduledItems(repositories).run()
                    /**
                     * A missing week or month backlog fails the whole use case with Error. No
                     * partial Success is emitted with empty backlog lists.
                     */
                    if (month == null) throw IllegalStateException("Missing scheduledItemBacklogMonth")
                    if (week == null) throw IllegalStateException("Missing scheduledItemBacklogWeek")
                    NeedAttentionData(
                            overdueItems = unfinished.await(),
                            unknownDate = unknown,
                            backlogThisWeek = week.items.map { it.item },
                            backlogThisMonth = month.items.map { it.item }
                    )
                }
                // Flatten each date's unfinished blocks into their scheduled items
                Success(data.overdueItems.mapValues { (_, dateBlocks) ->
                    dateBlocks.flatMap { block ->
                        block.items.map { it.item }
                    }
                }, data.unknownDate, data.backlogThisWeek, data.backlogThisMonth)
            }
        }
    }


    class LoadPastUnfinishedScheduledItems(val repositories: Repositories) : UseCase() {
        class Success(val dateMap: Map<DateTimeDate, List<UnfinishedBlock>>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val dates = GetUnfinishedScheduledItemsForRescheduling(repositories).runForNoOverdueResolution()
                Success(dates)
            }
        }
    }

    class LoadRangePlan(val range: DateRange, val repositories: Repositories) : UseCase() {
        /**
         * The requested range is returned alongside the map, so the result states which range it
         * covers even when some dates have no entry.
         */
        class Success(val range: DateRange, val plan: Map<DateTimeDate, DayPlan>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // Days are keyed by their date. If two returned days share a date, associateBy
                // keeps the last one.
                val days = GetDayPlan(repositories).runForRange(range).associateBy {
                    it.date
                }
                Success(range, days)
            }
        }
    }

    class LoadWeekPlan(val week: DateTimeWeek, val repositories: Repositories) : UseCase() {

        class Success(val plan: WeekPlan) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val plan = GetDayPlan(repositories).runForWeek(week)
                Success(plan)
            }
        }
    }

}
