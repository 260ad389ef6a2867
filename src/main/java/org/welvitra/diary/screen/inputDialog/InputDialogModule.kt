/*
 * Provides the input dialog's view state and coordinator. The coordinator and both composers it
 * builds receive the same scoped view state instance.
 */
package org.welvitra.diary.screen.inputDialog

import dagger.Module
import dagger.Provides
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector

@Module
class InputDialogModule(val injector: UserScopeInjector) {
    @Provides
    @ActivityScope
    fun viewState(): InputDialogViewState {
        return InputDialogViewState()
    }

    @Provides
    @ActivityScope
    fun coordinator(viewState: InputDialogViewState, repositories: Repositories): InputDialogCoordinator {
        return InputDialogCoordinator(repositories, viewState, InputDialogEventComposer(viewState, repositories), InputDialogResultComposer(viewState))
    }
}
