/*
 * Provides the account settings screen's view state and coordinator under ScreenScope. The module
 * wraps a UserScopeInjector, delegates that interface to it, and pulls user-level services from it
 * to build the coordinator. Because the view state provider is screen-scoped, the coordinator and
 * both composers work on one view state instance per component.
 */
package app.ixbetro.ixbetro.screen.accountSettings

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector
import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.screen.accountSettings.AccountSettingsCoordinator
import org.welvitra.diary.appcore.presentation.screen.accountSettings.AccountSettingsEventComposer
import org.welvitra.diary.appcore.presentation.screen.accountSettings.AccountSettingsResultComposer
import org.welvitra.diary.appcore.presentation.screen.accountSettings.AccountSettingsViewState

@Module
class AccountSettingsModule(val injector: UserScopeInjector): UserScopeInjector by injector  {

    @ScreenScope
    @Provides
    fun viewState(): AccountSettingsViewState {
        return AccountSettingsViewState()
    }

    @ScreenScope
    @Provides
    fun coordinator(
            viewState: AccountSettingsViewState,
            repositories: Repositories
    ): AccountSettingsCoordinator {
        // Only the event composer gets Firebase, the user DAO, the encryption helper, sync and the
        // sync scheduler. The result composer needs just the view state and preferences.
        val eventComposer = AccountSettingsEventComposer(viewState, injector.firebase(), injector.userDAO(), injector.encryptionHelper(), repositories, injector.preferenceEditor(), injector.sync(), injector.schedulers().sync)
        val resultComposer = AccountSettingsResultComposer(viewState, injector.preferenceEditor())
        return AccountSettingsCoordinator(repositories, injector.preferenceEditor(), viewState, eventComposer, resultComposer)
    }
}
