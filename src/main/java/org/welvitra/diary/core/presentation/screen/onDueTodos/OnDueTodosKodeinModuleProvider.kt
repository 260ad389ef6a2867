package org.welvitra.diary.core.presentation.screen.onDueTodos

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class OnDueTodosKodeinModuleProvider(val parentViewId: String,
                                          val container: Item<DetailItem>? = null,
                                          val queryOnStart: Boolean = true) {
    /**
     * The module name is prefixed with the parent view id, so each parent view gets a distinctly
     * named module.
     */
    val kodeinModule = DI.Module(parentViewId + "OnDueTodos") {
        // Qualified with the provider's label so the container given to this provider is the one
        // handed to the view state.
        bind<OnDueTodosViewState>() with singleton {OnDueTodosViewState(this@OnDueTodosKodeinModuleProvider.container)}
        // Singleton within this module, and both composers built here resolve the same singleton
        // OnDueTodosViewState through instance().
        bind<OnDueTodosCoordinator>() with singleton {
            OnDueTodosCoordinator(
                    queryOnStart,
                    instance(),
                    instance(),
                    OnDueTodosEventComposer(
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                            instance(),
                            instance()
                    ),
                    OnDueTodosResultComposer(instance())
            )
        }
    }
}
