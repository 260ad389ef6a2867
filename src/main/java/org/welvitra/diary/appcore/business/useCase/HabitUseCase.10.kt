package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import entity.entityData.HabitData
import entity.support.toItem
import entity.support.ui.UIHabit
import entity.support.ui.toUIHabit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.habit.SaveHabit
import operation.scheduler.RebindSchedulerSlotSubtask
import org.welvitra.diary.appcore.component.factory.HabitFactory
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.ScheduleNotificationsRequestEvent
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class HabitUseCase {
    class ScheduleHabit(val habit: String, val date: DateTimeDate, val repositories: Repositories): UseCase()

    data class Save(val data: HabitData, val id: String?, val repositories: Repositories, val event: Event?): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
            emit(Started)
            val habit = HabitFactory.fromData(data, id, repositories.shouldEncrypt)

            val operation = SaveHabit(habit, repositories)
            // The save runs before any event fires, so if it throws, catchToError emits Error and
            // no notifications go out.
            operation.run()
            val uiHabit = habit.toUIHabit(repositories)

            EventBus.fire(ScheduleNotificationsRequestEvent)
            // Only an existing habit (non-null id) gets an item-changed notice; a new one is
            // announced only through the database-changed call below.
            id?.let {
                // When toItem gives null, no item notice is sent.
                it.toItem(HabitModel)?.let { item -> EventBus.notifyItemsChanged(item) }
            }
            EventBus.notifyDatabaseChanged(TimelineRecordModel)

            // The incoming data and event are passed back unchanged alongside the UI habit.
            emit(Success(uiHabit, data, event))
        }.catchToError { Error(it) }

        object Started: UseCaseResult
        class Success(val ui: UIHabit, val data: HabitData, val event: Event?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

    }
    class RebindSlotLinkedSubtask(
        val schedulerId: String,
        val currentSubtaskId: String,
        val nextSubtaskId: String,
        val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val subtask = RebindSchedulerSlotSubtask(
                schedulerId = schedulerId,
                currentSubtaskId = currentSubtaskId,
                nextSubtaskId = nextSubtaskId,
                repositories = repositories
            )
            // Each result is returned from the block rather than thrown, so the two failure cases
            // reach the collector as Error values.
            when (subtask.run()) {
                is RebindSchedulerSlotSubtask.Result.Success -> Success
                RebindSchedulerSlotSubtask.Result.NoSlotMatched -> NoSlotMatched
                RebindSchedulerSlotSubtask.Result.NotSingleTimeframe ->
                    Error(IllegalStateException("MultipleTimeframes not supported for rebind"))
                RebindSchedulerSlotSubtask.Result.NotFound ->
                    Error(IllegalStateException("Scheduler not found: $schedulerId"))
            }
        }

        object Success: SuccessResult
        /**
         * Finding no matching slot counts as success, not an error; callers must tell it apart
         * from Success themselves.
         */
        object NoSlotMatched: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }
}
