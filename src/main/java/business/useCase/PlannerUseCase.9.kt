package business.useCase

import business.data.search.OrganizerFilter
import business.data.search.checkFilter
import business.data.search.toIncludeImplicitCheckTerms
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import data.repository.QuerySpec
import entity.Organizable
import entity.support.dateScheduler.BacklogGroup
import entity.support.dateScheduler.BacklogGroupType
import entity.support.dateScheduler.group
import entity.support.ui.DayBlockPlan
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.scheduler.GetDayPlan
import operation.timeBlocking.GetDaysOfThemeOfRange
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

// Planner use cases, among them: loading the blocks of one type over a date range,
// loading the days of a theme, and loading the backlog grouped by type.
class PlannerUseCase {
    class GetBlocksOfTypeOfRange(val blockInfo: String?, val range: DateRange, val repositories: Repositories) : UseCase() {
        class Success(val blocks: Map<DateTimeDate, DayBlockPlan>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val plans = GetDayPlan(repositories).runForRange(range)
                val pairs = plans.mapNotNull { plan ->
                    // With no block given, the all-day plan is taken
                    val block = if (blockInfo != null) {
                        // Blocks are matched on their info id; when several match, the first one
                        // is kept.
                        plan.calendar.blocks.firstOrNull {
                            (it as DayBlockPlan.Block).block.info.id == blockInfo
                        }
                    } else {
                        plan.calendar.allDay
                    }
                    // Dates whose plan has no matching block, or no all-day entry, are dropped, so
                    // the map can hold fewer dates than the range.
                    block?.let { plan.date to it }
                }.toMap()
                Success(pairs)
            }
        }
    }

    class GetDaysOfTheme(val theme: String?, val range: DateRange, val repositories: Repositories) : UseCase() {
        class Success(val dates: List<DateTimeDate>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val list: List<DateTimeDate> = if (theme == null) {
                    // With no theme, every day the range yields is returned.
                    range.schedulingSafeIterable.toList()
                } else {
                    GetDaysOfThemeOfRange(theme, range, listOf(), repositories.preferences, repositories).run()
                }

                Success(list)
            }
        }
    }

    class LoadBacklog(val groupType: BacklogGroupType, val filter: OrganizerFilter? = null, val repositories: Repositories) : UseCase() {
        class Started(val type: BacklogGroupType, val filter: OrganizerFilter?) : UseCaseResult
        class Success(val groups: List<BacklogGroup>, val type: BacklogGroupType) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return catchToError(flow {
                // Started goes out before any query, so a failure later in the flow arrives as
                // Error after Started.
                emit(Started(groupType, filter))
                // The terms include implicit check terms as well as the given filter, and are
                // built even when the filter is null.
                val filters = filter.toIncludeImplicitCheckTerms(repositories)
                val items = repositories.scheduledItems.query(QuerySpec.onDueInEffectBacklogPlannerItems())
                    .filter { item ->
                        filters.all {
                            // Items that are not Organizable fail the filter, but only when there
                            // is at least one term. With no terms, `all` is true and every item
                            // passes.
                            val i = item as? Organizable ?: return@filter false
                            i.checkFilter(it)
                        }
                    }
                // coroutineScope returns only after all work started in it has finished, so
                // grouping sees complete UI items.
                val uiItems = coroutineScope { items.buildUiItems(this@LoadBacklog) }

                val groups = groupType.group(uiItems, repositories)

                emit(Success(groups, groupType))
            }, { Error(it) })
        }
    }

}
