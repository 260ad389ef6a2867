package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.TimeOfDay
import entity.support.dateScheduler.SchedulingDateAndTime
import entity.support.dateScheduler.SchedulingTarget
import entity.support.ui.UIEmbedding
import entity.support.ui.UIHabit
import entity.support.ui.UIScheduler
import entity.support.ui.UITimeOfDay
import entity.support.ui.toUI
import entity.support.ui.toUIHabit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import operation.habit.GetHabitDropScheduleOptions
import operation.planning.GetScheduledItemsOfTarget
import operation.scheduler.GetDayPlan
import operation.scheduler.MonthPlan
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.todayViewConfig
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getHabit
import presentation.communication.configs.HabitDropScheduleConfigs
import presentation.planner.TodayPlannerViewConfig
import ui.DayPlan

class PlannerUseCase {

    /**
     * Loads the plan for one date, together with the saved today view config.
     */
    class LoadForDate(
        val date: DateTimeDate,
        val preferences: Preferences,
        val repositories: Repositories,
    ): UseCase() {

        /**
         * todayViewConfig is null when no config is saved or it was saved for a day other than
         * today.
         */
        class Success(val dayPlan: DayPlan, val todayViewConfig: TodayPlannerViewConfig?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        /**
         * The first argument turns a Throwable into this use case's Error.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val dayPlan = GetDayPlan(repositories).runForDate(date)
            // The saved today view config only applies when it was saved for today
            val todayViewConfig = preferences.todayViewConfig
                    ?.takeIf { it.date.isToday() }
            Success(dayPlan, todayViewConfig)
        }
    }

    /**
     * Builds the options for dropping a habit onto the date, time of day and order given in
     * configs.
     */
    class LoadHabitDropScheduleOptions(
        val configs: HabitDropScheduleConfigs,
        val repositories: Repositories,
    ): UseCase() {

        class Success(
            val schedulers: List<UIScheduler>,
            val uncoveredSubtasks: List<UIEmbedding.SubtaskNode.Subtask.Habit>,
            val habit: UIHabit,
            val date: DateTimeDate,
            val timeOfDay: UITimeOfDay?,
            val order: Double?,
        ): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val habit = repositories.getHabit(configs.habit)
                    ?: return@useCaseFlow null
            val options = GetHabitDropScheduleOptions(habit, repositories).run()
            Success(
                schedulers = options.schedulers,
                uncoveredSubtasks = options.uncovered,
                habit = options.habit.toUIHabit(repositories),
                date = configs.date.toDateTimeDate(),
                timeOfDay = configs.timeOfDay?.toTimeOfDay()?.toUI(repositories),
                order = configs.order
            )
        }

    }


    /**
     * Combines the month's day plans with the items scheduled against the month itself.
     */
    class LoadMonthPlan(
        val month: DateTimeMonth,
        val preferences: Preferences,
        val repositories: Repositories
    ): UseCase() {

        class Success(val plan: MonthPlan): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val dateRange = month.dateRange()
            // Day plans cover every date in the month's range, while month-level targets are
            // loaded separately below.
            val dayPlans = GetDayPlan(repositories).runForRange(dateRange)
            val monthTargetsToLoad = GetScheduledItemsOfTarget(
                target = SchedulingTarget.Month(month),
                repositories = repositories,
                addTodoThingSplits = true
            ).run()
            // coroutineScope waits for every child coroutine that loadMonthTargets starts before
            // returning. If one fails, the others are cancelled and the exception is rethrown
            // here.
            val loadedMonthTargets = coroutineScope {
                monthTargetsToLoad.loadMonthTargets(this@LoadMonthPlan)
            }
            Success(
                plan = MonthPlan(
                    startOfMonth = month,
                    dayPlans = dayPlans,
                    monthTargets = loadedMonthTargets
                )
            )
        }
    }

    class LoadMoveOrDuplicateSuggestion(
        val initialSchedule: SchedulingDateAndTime,
        val isMoveOrDuplicate: Boolean,
        val repositories: Repositories
    ): UseCase() {

        class Success(
            val location: Location?,
            val time: TimeOfDay?,
        ): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            Success(
                location = null,
                time = null
            )
        }
    }

}
