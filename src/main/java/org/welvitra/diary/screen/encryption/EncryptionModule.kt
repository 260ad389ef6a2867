/*
 * Supplies the encryption screen's coordinator and view state, with one instance of each per
 * activity scope.
 */
package org.welvitra.diary.screen.encryption

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Module
class EncryptionModule(val injector: UserScopeInjector) {
    @Provides
    @ActivityScope
    fun coordinator(viewState: EncryptionViewState, repositories: Repositories): EncryptionCoordinator {
        // The helper, DAO, preference editor and sync come from the user-scope injector, while
        // view state and repositories arrive as parameters. The same view state instance is shared
        // by both composers and the coordinator.
        val encryptionHelper = injector.encryptionHelper()
        val userDAO = injector.userDAO()
        val preferenceEditor = injector.preferenceEditor()
        val sync = injector.sync()
        val eventComposer = EncryptionEventComposer(viewState, repositories, encryptionHelper, userDAO, preferenceEditor, sync)
        val resultComposer = EncryptionResultComposer(viewState)
        return EncryptionCoordinator(repositories, viewState, eventComposer, resultComposer)
    }

    @Provides
    @ActivityScope
    fun viewState(): EncryptionViewState {
        return EncryptionViewState()
    }
}
