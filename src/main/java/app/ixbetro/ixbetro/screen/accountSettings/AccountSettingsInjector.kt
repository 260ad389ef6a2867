/*
 * Declares a screen-scoped Dagger component built on the user-scope injector plus
 * AccountSettingsModule, typed as an Injector for the account settings view controller and
 * coordinator.
 */
package app.ixbetro.ixbetro.screen.accountSettings

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Component
import org.welvitra.diary.appcore.architecture.Injector
import org.welvitra.diary.appcore.presentation.screen.accountSettings.AccountSettingsCoordinator

@ScreenScope
@Component(dependencies = [UserScopeInjector::class] , modules = [AccountSettingsModule::class])
interface AccountSettingsInjector: Injector<AccountSettingsViewController, AccountSettingsCoordinator> {
}
