/*
 * Declares a screen-scoped Dagger component for the habit editor that takes user-scope bindings
 * from UserScopeInjector and its own from EditHabitModule, typed through Injector.
 */
package app.ixbetro.ixbetro.screen.editHabit

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.editHabit.EditHabitCoordinator

@ScreenScope
@Component(dependencies = [UserScopeInjector::class], modules = [EditHabitModule::class])
interface EditHabitInjector: Injector<EditHabitViewController, EditHabitCoordinator> {
}
