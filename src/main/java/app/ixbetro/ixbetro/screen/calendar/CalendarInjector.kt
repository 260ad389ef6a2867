package app.ixbetro.ixbetro.screen.calendar

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.TimelineModule
import app.ixbetro.ixbetro.di.TodosOfTheDayModule
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.calendar.CalendarCoordinator

/**
 * Screen-scoped component: each instance builds its own coordinator and view state on top of the
 * user-scope dependencies.
 */
@ScreenScope
@Component(dependencies = [UserScopeInjector::class],
        modules = [CalendarModule::class, TodosOfTheDayModule::class, TimelineModule::class])
interface CalendarInjector: Injector<CalendarViewController, CalendarCoordinator>
