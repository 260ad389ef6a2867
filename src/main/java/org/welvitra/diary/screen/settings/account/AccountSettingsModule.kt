/*
 * Builds the account settings graph per activity: a fresh view state and a coordinator whose
 * composers share it. Some collaborators arrive as Dagger parameters, others come straight from
 * the UserScopeInjector passed to the constructor, so an instance must be given to the component
 * builder.
 */
package org.welvitra.diary.screen.settings.account

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.firebase.Firebase
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Module
class AccountSettingsModule(val injector: UserScopeInjector) {

    @ActivityScope
    @Provides
    fun coordinator(
            viewState: AccountSettingsViewState,
            repositories: Repositories,
            firebase: Firebase
    ): AccountSettingsCoordinator {
        val eventComposer = AccountSettingsEventComposer(viewState,  firebase, injector.userDAO(), injector.encryptionHelper(), injector.repositoryProvider())
        val resultComposer = AccountSettingsResultComposer(viewState)
        return AccountSettingsCoordinator(repositories, viewState, eventComposer, resultComposer)
    }

    @ActivityScope
    @Provides
    fun viewState(): AccountSettingsViewState = AccountSettingsViewState()
}
