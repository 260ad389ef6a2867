/*
 * Builds a DI module that wires one shared view state, both composers and the coordinator for a
 * planning calendar embedded in a parent screen.
 */
package org.welvitra.diary.core.presentation.screen.planningCalendar

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getWeekStart
import org.welvitra.diary.core.entity.DetailItem
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class PlanningCalendarKodeinModuleProvider(val parentViewId: String, val detailItem: Item<DetailItem>?) {
    /**
     * Prefixing the module name with parentViewId keeps modules of different parent screens
     * distinct.
     */
    val kodeinModule = DI.Module(parentViewId + "PlanningCalendar") {
        bind<PlanningCalendarViewState>() with singleton {
            // Two-week range starting at the first day of the current week
            val from = DateTimeDate().firstDayOfWeek((instance<Preferences>()).getWeekStart())
            // The end date is inclusive: from plus two weeks minus one day. For example, a Monday
            // start gives an end on the Sunday thirteen days later.
            PlanningCalendarViewState(
                detailItem = detailItem,
                calendarFrom = from,
                calendarTo = from.plusWeeks(2).plusDays(-1)
            )
        }
        // The view state is a singleton, so the coordinator and both composers resolve the same
        // state object through instance().
        bind<PlanningCalendarCoordinator>() with singleton { PlanningCalendarCoordinator(
                repositories = instance(),
                viewState = instance(),
                eventComposer = PlanningCalendarEventComposer(instance(), instance()),
                resultComposer = PlanningCalendarResultComposer(instance())
        ) }
    }
}
