package org.welvitra.diary.appcore.business.useCase

import business.data.search.OrganizerFilter
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import data.repository.QuerySpec
import entity.ScheduledItem
import entity.support.dateScheduler.AnticipatingItemDate
import entity.support.ui.UIScheduledItem
import entity.support.ui.getAllPlannerItems
import entity.support.ui.toUIPlannerItem
import kotlinx.coroutines.flow.Flow
import operation.scheduler.GetDayPlan
import operation.scheduler.getAnticipatedItem
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class HabitUseCase {

    class GetDateHabitReminders(val date: DateTimeDate,
                                val filter: OrganizerFilter?,
                                val loadAll: Boolean,
                                val repositories: Repositories) : UseCase() {

        class Error(error: Throwable) : ErrorResult(error)

        class Success(val date: DateTimeDate,
                      val scheduled: List<UIScheduledItem.Planner>,
                      val notScheduled: List<UIScheduledItem.Planner>,
                      val scheduledHabitIds: List<String>,
                      val filter: OrganizerFilter?,
                      val loadAll: Boolean): SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Fully qualified because this nested class has the same simple name, which would
            // otherwise resolve to itself.
            val result = operation.habit.GetDateHabitReminders(date, filter, loadAll, repositories).run()
            Success(date, result.scheduled, result.notScheduled, result.scheduledHabitIds, filter, loadAll)
        }

    }

    class GetPlannerItemToAddFromUnscheduledSchedulers(val habit: String, val date: DateTimeDate,
                                                       val repositories: Repositories): UseCase() {
        class Error(error: Throwable) : ErrorResult(error)

        class Success(val habit: String, val date: DateTimeDate,
                      val plannerItems: List<UIScheduledItem.Planner>): SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val plan = GetDayPlan(repositories).runForDate(date)
            // Collects the schedulers behind planner items already in the day's plan. Items with
            // no instance info or no scheduler are skipped, and each scheduler id is kept once.
            val scheduleIds = plan.calendar.getAllPlannerItems().mapNotNull { it.instanceInfo?.scheduler }.distinct()
            val allSchedulers = repositories.schedulers.query(QuerySpec.habitSchedulers(habit))
            // Schedulers of the habit that have no item in the day's plan yet
            val unscheduled = allSchedulers.filter {
                !scheduleIds.contains(it.id)
            }
            val result = unscheduled.mapNotNull {
                // A scheduler with no anticipated item for this date yields null and is dropped,
                // so the list can be shorter than the unscheduled schedulers. The item is cast to
                // a planner item before conversion.
                getAnticipatedItem(it, AnticipatingItemDate(date), repositories)?.let { item ->
                    (item as ScheduledItem.Planner).toUIPlannerItem(repositories, false)
                }
            }
            Success(habit, date, result)
        }
    }
}
