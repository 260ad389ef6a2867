/*
 * Builds a Kodein DI module for the planning calendar of one parent view, optionally tied to a
 * detail item. The view state is a singleton, so its calendar range is computed once, when it is
 * first resolved, from the current date and the week-start preference. The coordinator gets its
 * remaining dependencies and its composers' inputs from the container.
 */
package app.ixbetro.ixbetro.di

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarCoordinator
import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarEventComposer
import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarResultComposer
import org.welvitra.diary.appcore.presentation.screen.planningCalendar.PlanningCalendarViewState
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getWeekStart
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class PlanningCalendarKodeinModuleProvider (
    val parentViewId: String
    , val detailItem: Item<out DetailItem>?
) {
    val kodeinModule = DI.Module("${parentViewId}PlanningCalendar") {

        bind<PlanningCalendarViewState>() with singleton {
            // Despite its name, this is the first day of the current week. getWeekStart
            // decides which day that is.
            val today = DateTimeDate().firstDayOfWeek(instance<Preferences>().getWeekStart())
            // The range spans exactly two whole weeks. For example, if the week starts on Monday
            // the 3rd, plusWeeks(2) gives Monday the 17th and plusDays(-1) gives Sunday the 16th,
            // which is 14 days inclusive.
            PlanningCalendarViewState(detailItem = detailItem, calendarFrom = today, calendarTo = today.plusWeeks(2).plusDays(-1))
        }


        bind<PlanningCalendarCoordinator>() with singleton {
            // Each instance() is resolved by type when this singleton is first requested, so every
            // type it needs must be bound in the container by then.
            PlanningCalendarCoordinator(instance(), instance(), PlanningCalendarEventComposer(instance(), instance()), PlanningCalendarResultComposer(instance()) )
        }

    }
}
