/*
 * Provides the calendar screen's view state and coordinator, both scoped to the screen. This way
 * the coordinator and both composers share one CalendarViewState built from the given date.
 */
package app.ixbetro.ixbetro.screen.calendar

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayCoordinator
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarCoordinator
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarEventComposer
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarResultComposer
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarViewState

/**
 * Delegating UserScopeInjector to injector lets this module answer the user-scope interface's
 * calls with injector's results.
 */
@Module
class CalendarModule(val injector: UserScopeInjector,
                     val date: DateTimeDate): UserScopeInjector by injector {
    /**
     * ScreenScope keeps one CalendarViewState per component instance.
     */
    @ScreenScope
    @Provides
    fun viewState() = CalendarViewState(date)

    /**
     * Repositories and the two feature coordinators come from the graph, and both composers
     * receive the same viewState as the coordinator.
     */
    @ScreenScope
    @Provides
    fun coordinator(viewState: CalendarViewState, repositories: Repositories, todosOfTheDayCoordinator: TodosOfTheDayCoordinator, timelineCoordinator: TimelineCoordinator) = CalendarCoordinator(todosOfTheDayCoordinator, timelineCoordinator, viewState, CalendarEventComposer(viewState, repositories), CalendarResultComposer(viewState))

}
