/*
 * Builds the Kodein graph for a day-planning screen: it imports a date-habits module keyed to this
 * view and its container's filter, then binds the view state, coordinator and view controller as
 * singletons. The coordinator takes its view state from this same graph.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanning

import business.data.search.toOrganizerFilter
import entity.Organizer
import entity.support.Item
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.presentation.screen.dateHabits.DateHabitsModule
import org.welvitra.diary.core.presentation.screen.dateHabits.DateHabitsViewController
import org.kodein.di.*
import presentation.communication.ViewControllerId

data class DayPlanningModule(
        val viewId: String,
        val parentViewId: String?,
        val initialDate: DateTimeDate,
        val containerItem: Item<out Organizer>?
) {
    val module = DI.Module("DayPlanning") {

        // A null container gives a null filter.
        val filter = containerItem?.toOrganizerFilter()
        // The child id derives from this view's id, so viewId "p1" yields "p1-dateHabits", and its
        // parent id points back here.
        importAll(DateHabitsModule(
                viewControllerId = ViewControllerId("DateHabits", "$viewId-dateHabits"),
                parentViewControllerId = ViewControllerId("DayPlanning", viewId),
                date = initialDate,
                filter = filter
        ).module)

        bind<DayPlanningViewState>() with singleton {
            // If no controller resolves, dateHabitsViewId stays null.
            val controller = instanceOrNull<DateHabitsViewController>()
            DayPlanningViewState(
                    container = containerItem,
                    dateHabitsViewId = controller?.id?.asStringId
            )
        }

        bind<DayPlanningCoordinator>() with singleton {
            DayPlanningCoordinator(
                    initialDate = initialDate,
                    viewState = instance(),
                    eventComposer = DayPlanningEventComposer(instance(), directDI),
                    resultComposer = DayPlanningResultComposer(instance())
            )
        }

        bind<DayPlanningViewController>() with singleton {
            // Habits also resolve through instanceOrNull, so a missing date-habits controller
            // yields null here.
            DayPlanningViewController(
                    viewId = viewId,
                    parentViewId = parentViewId,
                    habits = instanceOrNull(),
                    injector = directDI
            )
        }
    }

}
