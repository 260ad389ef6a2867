/*
 * Wires the planning calendar screen for Dagger. It provides a view state holding the optional
 * detail item and a two-week date window, a coordinator built around that view state with event
 * and result composers, and a view controller that receives the same view state and coordinator.
 * All three providers carry @ScreenScope, so within one screen component a single view state
 * instance is shared by the composers, the coordinator and the controller. The constructor values
 * are supplied by whoever builds the module.
 */
package app.ixbetro.ixbetro.di

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import app.ixbetro.ixbetro.screen.planningCalendar.PlanningCalendarViewController
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarCoordinator
import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarEventComposer
import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarResultComposer
import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarViewState

/**
 * Holds the per-screen inputs the graph cannot produce itself: the parent id used for naming, the
 * item the calendar is opened for (null is allowed and is passed straight into the view state),
 * the user-scoped injector used to read preferences, and the communication channel handed to the
 * controller.
 */
@Module
class PlanningCalendarModule(val parentScreenId: String,
                             val detailItem: Item<out DetailItem>?,
                             val injector: UserScopeInjector,
                             val communication: Communication) {

    @ScreenScope
    @Provides
    fun coordinator(viewState: PlanningCalendarViewState,
                    schedulers: Schedulers,
                    repositories: Repositories,
                    photoStorage: PhotoStorage,
                    reminderScheduler: ReminderScheduler,
                    userDAO: UserDAO): PlanningCalendarCoordinator {
        // The event composer gets both the view state and the repositories, while the result
        // composer gets only the view state; both hold the same scoped instance the coordinator
        // receives.
        return PlanningCalendarCoordinator(repositories, viewState, PlanningCalendarEventComposer(viewState, repositories), PlanningCalendarResultComposer(viewState))
    }

    @ScreenScope
    @Provides
    fun viewController(coordinator: PlanningCalendarCoordinator, viewState: PlanningCalendarViewState): PlanningCalendarViewController {
        // The controller id is the parent id with a fixed suffix, so a parent id of Main yields
        // MainPlanningCalendar and nested screens keep distinct ids.
        return PlanningCalendarViewController(parentScreenId + "PlanningCalendar",
                viewState, coordinator, communication
        )
    }

    @ScreenScope
    @Provides
    fun viewState(): PlanningCalendarViewState {
        // The window starts at the week start that firstDayOfWeek computes on a new DateTimeDate,
        // using the weekStartSunday preference, which is read once per screen component because of
        // the scope.
        val dateTime = DateTimeDate().firstDayOfWeek(injector.preference().weekStartSunday)
        // The end date is inclusive and lies fourteen days after the start: two weeks ahead minus
        // one day, so a start on day 1 ends on day 14.
        return PlanningCalendarViewState(
                detailItem = detailItem,
                calendarFrom = dateTime,
                calendarTo = dateTime.plusWeeks(2).plusDays(-1)
        )
    }

}
