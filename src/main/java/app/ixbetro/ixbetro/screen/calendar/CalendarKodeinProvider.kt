package app.ixbetro.ixbetro.screen.calendar

import org.welvitra.diary.appcore.entity.support.CheckToFinish
import org.welvitra.diary.appcore.entity.support.ForNoteItem
import org.welvitra.diary.appcore.presentation.feature.todosOfTheDay.TodosOfTheDayViewController
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarCoordinator
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarEventComposer
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarResultComposer
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarViewState
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.presentation.screen.timeline.TimelineKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.timeline.TimelineViewController
import org.welvitra.diary.core.presentation.screen.todosOfTheDay.TodosOfTheDayKodeinModuleProvider
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class CalendarKodeinProvider(val viewId: String, val viewsScopeInjector: DirectDI, val date: DateTimeDate) {
    /**
     * Each provider instance builds a new container, so every singleton below is shared only
     * within this one calendar view.
     */
    val kodein: DirectDI = DI.direct {

        // Makes the parent injector's bindings resolvable here, so the instance() calls below can
        // draw on them.
        extend(viewsScopeInjector)

        import(
                TodosOfTheDayKodeinModuleProvider(
                        viewId,
                        dateMidNight = date.dateMidNight,
                        checkToFinishEnabled = listOf(CheckToFinish, ForNoteItem)
                ).kodeinModule

        )

        import(TimelineKodeinModuleProvider(
                parentViewId = viewId,
                querySpec = QueryBuilder.createdInDate(date),
                sectionHeaderEnabled = false,
                waterMixedColor = false
        ).kodeinModule)

        // One state object per container, seeded with the displayed date.
        bind<CalendarViewState>() with singleton { CalendarViewState(date) }

        bind<CalendarCoordinator>() with singleton {
            // Each instance() is resolved by parameter type from this container, so the arguments
            // come from the bindings here, the imported modules or the parent.
            CalendarCoordinator(
                    instance(),
                    instance(),
                    instance(),
                    CalendarEventComposer(instance(), instance()),
                    CalendarResultComposer(instance())
            )
        }

        // Receives this container itself, so whatever it resolves comes from the same bindings.
        bind<TodosOfTheDayViewController>() with singleton {
            TodosOfTheDayViewController(
                    viewId,
                    directDI
            )
        }

        bind<TimelineViewController>() with singleton {
            TimelineViewController(
                    viewId,
                    directDI
            )
        }

        // The sub-controllers come from the singleton bindings above, so they are the same objects
        // the container hands out elsewhere.
        bind<CalendarViewController>() with singleton {
            CalendarViewController(
                    viewId,
                    todosOfTheDayViewController = instance(),
                    timelineViewController = instance(),
                    injector = directDI
            )
        }

    }
}
