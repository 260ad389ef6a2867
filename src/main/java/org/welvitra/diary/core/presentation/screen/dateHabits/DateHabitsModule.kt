/*
 * Builds the dependency module for one date-habits screen from the values it is constructed with.
 * The module binds a view state, a coordinator that holds an event composer and a result composer,
 * and the view controller. All three are singletons of this module, so the result composer and the
 * view controller work on the same view state instance.
 */
package org.welvitra.diary.core.presentation.screen.dateHabits

import business.data.search.OrganizerFilter
import org.welvitra.diary.core.component.DateTimeDate
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

data class DateHabitsModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val date: DateTimeDate?,
    val filter: OrganizerFilter?,
    val loadAll: Boolean
) {
    val module = DI.Module("DateHabits") {
        // When no date is given, the state starts from DateTimeDate() and the today flag is true;
        // otherwise the flag comes from date.isToday.
        bind<DateHabitsViewState>() with singleton { DateHabitsViewState(
            date ?: DateTimeDate(),
            date == null || date.isToday,
            filter,
            loadAll
        ) }
        
        bind<DateHabitsCoordinator>() with singleton { DateHabitsCoordinator(
            instance(),
            DateHabitsEventComposer(instance(), directDI),
            DateHabitsResultComposer(instance())
        ) }
        
        bind<DateHabitsViewController>() with singleton { DateHabitsViewController(
            viewControllerId,
            parentViewControllerId,
            directDI
        ) }
    }
}
