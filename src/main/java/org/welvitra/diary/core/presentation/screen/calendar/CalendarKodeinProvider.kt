package org.welvitra.diary.core.presentation.screen.calendar

import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.ForNoteItem
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.timeline.TimelineModule
import org.welvitra.diary.core.presentation.screen.timeline.TimelineViewController
import org.welvitra.diary.core.presentation.screen.todosOfTheDay.TodosOfTheDayKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.todosOfTheDay.TodosOfTheDayViewController
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class CalendarKodeinProvider(val info: ViewInfo, val viewsScopeInjector: DirectDI, val date: DateTimeDate) {
    /**
     * The initializer runs at construction, so each provider builds its own container, and its
     * singletons live once per calendar screen.
     */
    val kodein = DI.direct {
        // Bindings not declared here are resolved from the views-scope injector.
        extend(viewsScopeInjector)
        //Todos of the day
        val todosOfTheDayModuleProvider = TodosOfTheDayKodeinModuleProvider(
                viewId = info.generateChildViewIdOfType("TodosOfTheDay"),
                parentViewId = info.viewId,
                dateAt = date.dateMidNight,
                timeOptions = listOf(CheckToFinish, ForNoteItem)
        )
        import(todosOfTheDayModuleProvider.kodeinModule)

        //Timeline
        val timelineModule = TimelineModule(
                viewId = info.generateChildViewIdOfType("Timeline"),
                parentViewId = info.viewId,
                queryBuilder = QueryBuilder.createdInDate(date),
                includingDraft = false,
                showHabit = false
        )
        import(timelineModule.kodeinModule)

        //view view state
        bind<CalendarViewState>() with singleton { CalendarViewState(date = date) }
        //calendar coordinator
        bind<CalendarCoordinator>() with singleton { CalendarCoordinator(instance(), instance(), instance(), CalendarEventComposer(instance(), instance()), CalendarResultComposer(instance())) }
        //calendar view controller
        bind<CalendarViewController>() with singleton {
            // The keys given here are replaced inside the controller by each child's own id.
            // directDI is this container, so the controller receives the same view state and
            // coordinator singletons.
            CalendarViewController(
                    info.viewId, mutableMapOf(
                    info.generateChildViewIdOfType("TodosOfTheDay") to instance<TodosOfTheDayViewController>(),
                    info.generateChildViewIdOfType("Timeline") to instance<TimelineViewController>()
            ), directDI
            )
        }
    }
}
