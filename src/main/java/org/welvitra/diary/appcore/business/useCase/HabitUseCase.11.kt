package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import data.repository.QuerySpec
import entity.ScheduledItem
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.AnticipatingItemDate
import entity.support.ui.UIHabit
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIHabit
import entity.support.ui.toUIPlannerItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.scheduler.SaveScheduledItem
import operation.scheduler.getAnticipatedItem
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getHabit

class HabitUseCase {
    class ScheduleHabit(
            val habit: String,
            val date: DateTimeDate,
            val repositories: Repositories
    ) : UseCase() {
        /**
         * Any exception thrown inside the flow is emitted as an Error result.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = catchToError (flow {
            val schedulers = repositories.schedulers.query(QuerySpec.habitSchedulers(habit))
            when (schedulers.size) {
                // If the habit cannot be loaded, the flow ends without emitting any result.
                0 -> getUIHabit()?.let {
                    emit(NoScheduler(it))
                } ?: return@flow
                // Only a single scheduler is used to anticipate an item; two or more share a
                // result with "already scheduled".
                1 -> {
                    val scheduler = schedulers[0]
                    val item = scheduler.getAnticipatedItem(AnticipatingItemDate(date), repositories)
                    if (item != null) {
                        // Only schedule when the anticipated item is not already in effect
                        val itemEntity = repositories.scheduledItems.getItem(item.id)
                        // A null entity means the item is not stored yet, so it counts as not in
                        // effect and is saved.
                        if (itemEntity?.state !is CalendarItemState.InEffect) {
                            // The save and change notification finish before Success is emitted.
                            SaveScheduledItem(item, repositories).run().notifyDatabaseChanged()
                            emit(Success((item as ScheduledItem.Planner).toUIPlannerItem(repositories, false)))
                        } else {
                            getUIHabit()?.let {
                                emit(HasMultipleSchedulersOrAlreadyScheduledAll(it, date))
                            } ?: return@flow
                        }

                    } else {
                        // A scheduler that yields no item for this date is reported the same as
                        // having no scheduler.
                        getUIHabit()?.let {
                            emit(NoScheduler(it))
                        } ?: return@flow
                    }
                }
                else -> getUIHabit()?.let {
                    emit(HasMultipleSchedulersOrAlreadyScheduledAll(it, date))
                } ?: return@flow
            }
        }) { Error(it) }

        private suspend fun getUIHabit(): UIHabit? {
            return repositories.getHabit(habit)?.toUIHabit(repositories, false)
        }

        class Success(val item: UIScheduledItem.Planner) : SuccessResult

        class NoScheduler(val habit: UIHabit) : UseCaseResult

        class HasMultipleSchedulersOrAlreadyScheduledAll(val habit: UIHabit, val date: DateTimeDate) : UseCaseResult

        class Error(error: Throwable) : ErrorResult(error)


    }
}
