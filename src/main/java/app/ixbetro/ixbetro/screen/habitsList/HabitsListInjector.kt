/*
 * Declares the screen-scoped Dagger component that layers HabitsListModule's bindings over a
 * UserScopeInjector dependency, typed as an Injector over HabitsListViewController and
 * HabitsListCoordinator.
 */
package app.ixbetro.ixbetro.screen.habitsList

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.feature.habitsList.HabitsListCoordinator

@ScreenScope
@Component(dependencies = [(UserScopeInjector::class)], modules = [(HabitsListModule::class)])
interface HabitsListInjector : Injector<HabitsListViewController, HabitsListCoordinator>
