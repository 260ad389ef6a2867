package org.welvitra.diary.dagger2.activity

import dagger.Module
import dagger.Provides
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosCoordinator
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosEventComposer
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosResultComposer
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosViewState
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.onDueTodos.OnDueTodosViewController

/**
 * container defaults to null and queryOnStart to true; since injector comes last with no default,
 * callers that omit either default must pass injector by name.
 */
@Module
class OnDueTodosModule(
        val container: Item<out Entity>? = null,
        val queryOnStart: Boolean = true,
        val injector: UserScopeInjector) {


    @Provides @ActivityScope
    fun coordinator(viewState: OnDueTodosViewState): OnDueTodosCoordinator {
        return OnDueTodosCoordinator(queryOnStart,
                injector.repositoryProvider(),
                viewState,
                OnDueTodosEventComposer(viewState,
                        injector.repositoryProvider(),
                        injector.reminderScheduler(),
                        injector.photoStorage(),
                        injector.swatchExtractor(),
                        injector.userDAO()),
                OnDueTodosResultComposer(viewState))
    }

    @Provides @ActivityScope
    fun viewState(): OnDueTodosViewState {
        return OnDueTodosViewState(container)
    }

    @Provides @ActivityScope
    fun viewController(coordinator: OnDueTodosCoordinator, viewState: OnDueTodosViewState): OnDueTodosViewController {
        return OnDueTodosViewController(coordinator, viewState)
    }
}
