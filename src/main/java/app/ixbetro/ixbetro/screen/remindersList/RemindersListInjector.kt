/*
 * Declares the screen-scoped Dagger component for the reminders list. It uses the user-scope
 * component's bindings plus RemindersListModule, and is typed on the reminders view controller and
 * coordinator.
 */
package app.ixbetro.ixbetro.screen.remindersList

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.remindersList.RemindersListCoordinator

@ScreenScope
@Component(dependencies = [UserScopeInjector::class], modules = [RemindersListModule::class])
interface RemindersListInjector: Injector<RemindersListViewController, RemindersListCoordinator> {

}
