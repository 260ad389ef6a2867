package org.welvitra.diary.screen.calendar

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
import org.welvitra.diary.dagger2.scope.ActivityScope

@Module
class CalendarModule(val date: DateTimeDate) {
    @ActivityScope
    @Provides
    fun coordinator(
            viewState: CalendarViewState,
            timelineCoordinator: TimelineCoordinator,
            todosOfTheDayCoordinator: TodosOfTheDayCoordinator,
            repositories: Repositories): CalendarCoordinator {
        // Both composers are built here rather than injected, and they get the same view state the
        // coordinator holds; the event composer also gets the repositories.
        return CalendarCoordinator(
                todosOfTheDayCoordinator,
                timelineCoordinator,
                viewState,
                CalendarEventComposer(viewState, repositories),
                CalendarResultComposer(viewState)
        )
    }

    /**
     * Activity scope gives one view state per component, so the coordinator and composers share
     * it.
     */
    @ActivityScope
    @Provides
    fun viewState(): CalendarViewState {
        return CalendarViewState(date)
    }
}
