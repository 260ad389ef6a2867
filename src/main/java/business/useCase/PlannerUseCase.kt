package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.DayBlockInfo
import entity.TimeOfDay
import entity.support.DayBlock
import entity.support.TimeOfDayRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import operation.planning.AddBlockSegmentOperation
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import support.LocalTime

// Use cases that add planner blocks, block segments and planner items from a habit, with their results.
class PlannerUseCase {
    class AddOrUpdateDayBlockPlan(val date: DateTimeDate, val block: DayBlock, val plannerItemsToDuplicate: List<String>, val plannerItemsToMoveIn: List<String>, val repositories: Repositories, val event: Event?): UseCase() {
        class Success(val blockInfo: DayBlockInfo, val event: Event?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                repositories.dayItemRepository.createDayBlock(date, block, plannerItemsToDuplicate, plannerItemsToMoveIn)?.let {
                    Success(it, event)
                }
            }
        }
    }

    class AddBlockSegment(val date: DateTimeDate, val blockInfo: String, val range: TimeOfDayRange?, val plannerItemsToDuplicate: List<String>, val plannerItemsToMoveIn: List<String>, val repositories: Repositories): UseCase() {
        class Success(val blockInfo: DayBlockInfo): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                AddBlockSegmentOperation(date, blockInfo, range, plannerItemsToDuplicate, plannerItemsToMoveIn, repositories).run()?.let {
                    // Listeners are only notified when the operation returned a block; a null
                    // result sends nothing.
                    EventBus.notifyDatabaseChanged(DayItemModel, ScheduledItemModel)
                    Success(it)
                }
            }
        }
    }

    class AddBlockSegmentToDates(val blockInfo: String, val range: TimeOfDayRange?, val dates: List<DateTimeDate>, val times: List<LocalTime?>, val repositories: Repositories): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // zip stops at the shorter list, so dates beyond the number of times, or times
                // beyond the dates, are skipped.
                dates.zip(times).forEach { (date, time) ->
                    // A missing time keeps the range's own start
                    val rangeCopy = range?.copy(start = time ?: range.start)
                    // The result is ignored, so a date where the operation returns null does not
                    // stop the remaining dates.
                    AddBlockSegmentOperation(date, blockInfo, rangeCopy, emptyList(), emptyList(), repositories).run()
                }
                // Sent once after the whole loop, even if no segment was added.
                EventBus.notifyDatabaseChanged(DayItemModel, ScheduledItemModel)
                Success
            }
        }
    }

    class AddPlannerItemFromHabit(val habit: String, val date: DateTimeDate, val timeOfDay: TimeOfDay?, val order: Double?, val repositories: Repositories, val forcePlain: Boolean = false): UseCase() {
        class Success(val plannerItems: List<String>, val event: Event?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            /**
             * This lookup runs when executeAsFlow is called, before anything collects the flow,
             * and exceptions here are not turned into an Error result.
             */
            val habitModel = repositories.habitRepository.get(habit.noLink())
            if (habitModel == null) {
                return flowOf(Error(DataNotFoundException()))
            } else {
                val habitDetails = habitModel.details.getDetails()
                return when {
                    habitDetails.singleActivityType -> {
                        flowOf(
                                HabitDetails.checkPlannerOnly(habitDetails, forcePlain) ?.let {
                                    Error(PlannerOnlyException(habitModel, it))
                                } ?: run {
                                    // Step number is 1 unless the habit is PLAIN and not forced,
                                    // which uses 0.
                                    val plannerItem = repositories.transactionRepository.addPlannerItemFromHabit(habit.noLink(), date, timeOfDay?.timeAt(0), if (habitDetails.type != PLAIN || forcePlain) 1 else 0, order)
                                    if (plannerItem != null) {
                                        val event = if (habitDetails.hasRoutine) {
                                            repositories.eventRepository.executeEvent(action = EventAction.HABIT_PLANNED, timeStamp = date.start, eventInfo = Event.Info(habit = habit.noLink()))
                                        } else null
                                        Success(listOf(plannerItem), event)
                                    } else Error(DataNotFoundException())
                                }
                        )
                    }
                    // Rejected as a whole, without adding any planner item.
                    habitDetails.hasArgumentAndActionStep -> flowOf(Error(HasArgumentAndActionStepException(habitModel)))
                    else -> {
                        // Items that come back null are dropped, so the use case fails only when
                        // every step fails.
                        val plannerItems = habitDetails.actionStepsIndices.mapNotNull {
                            // Each step gets step number index + 1 (0 when plain and not forced)
                            // and an order offset of index / 100; order 3.0 at index 2 gives 3.02.
                            repositories.transactionRepository.addPlannerItemFromHabit(habit.noLink(), date, timeOfDay?.timeAt(it), if (habitDetails.type != PLAIN || forcePlain) it + 1 else 0, order?.run { this + (it / 100.0) })
                        }
                        if (plannerItems.isEmpty()) {
                            flowOf<UseCaseResult>(Error(DataNotFoundException()))
                        } else {
                            val events = if (habitDetails.hasRoutine) {
                                // One event is executed per action step, independent of whether
                                // that step's planner item was added.
                                habitDetails.actionStepsIndices.mapNotNull { stepIndex ->
                                    repositories.eventRepository.executeEvent(action = EventAction.HABIT_PLANNED, timeStamp = date.start, eventInfo = Event.Info(habit = habit.noLink(), actionWithArgument = arrayOf(ActionStepRequest(habit.noLink(), stepIndex).encodeToString())))
                                }
                            } else listOf()
                            // Only the first executed event is returned.
                            if (events.isEmpty()) {
                                flowOf(Success(plannerItems, null))
                            } else {
                                flowOf(Success(plannerItems, events.first()))
                            }
                        }
                    }
                }
            }
        }
    }
}
