/*
 * Declares the screen-scoped Dagger component for the habit screen, combining HabitModule with the
 * bindings UserScopeInjector exposes, typed as an Injector over HabitViewController and
 * HabitCoordinator.
 */
package app.ixbetro.ixbetro.screen.habit

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.habit.HabitCoordinator

@ScreenScope
@Component(
        modules = [HabitModule::class],
        dependencies = [UserScopeInjector::class]
)
interface HabitInjector: Injector<HabitViewController, HabitCoordinator> {

}
