package app.ixbetro.ixbetro.screen.onDueTodosScreen

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosCoordinator
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosViewState
import org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen.OnDueTodosScreenCoordinator
import org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen.OnDueTodosScreenEventComposer
import org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen.OnDueTodosScreenResultComposer
import org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen.OnDueTodosScreenViewState

/**
 * Kotlin delegation forwards every UserScopeInjector member to the constructor's injector.
 */
@Module
class OnDueTodosScreenModule(val injector: UserScopeInjector) : UserScopeInjector by injector {

    @ScreenScope
    @Provides
    fun viewState(onDueTodosViewState: OnDueTodosViewState): OnDueTodosScreenViewState {
        return OnDueTodosScreenViewState(onDueTodosViewState)
    }

    /**
     * Dagger must find Repositories and OnDueTodosCoordinator in a module or the UserScopeInjector
     * dependency for the component to compile.
     */
    @ScreenScope
    @Provides
    fun coordinator(viewState: OnDueTodosScreenViewState, repositories: Repositories,
                    onDueTodosCoordinator: OnDueTodosCoordinator): OnDueTodosScreenCoordinator {
        // The result composer gets only the view state.
        return OnDueTodosScreenCoordinator(onDueTodosCoordinator, repositories, viewState,
                OnDueTodosScreenEventComposer(viewState, repositories),
                OnDueTodosScreenResultComposer(viewState))
    }
}
