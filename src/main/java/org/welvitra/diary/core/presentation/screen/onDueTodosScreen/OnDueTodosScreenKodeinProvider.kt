package org.welvitra.diary.core.presentation.screen.onDueTodosScreen

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.onDueTodos.OnDueTodosKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.onDueTodos.OnDueTodosViewController
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class OnDueTodosScreenKodeinProvider (
    val info: ViewInfo,
    val viewsScopeInjector: DirectDI,
    val container: Item<DetailItem>?
) {
    /**
     * The graph is built when the provider is constructed, and singletons live in that graph, so
     * each provider gets its own coordinator and view state.
     */
    val kodein = DI.direct {

        extend(viewsScopeInjector)

        import(OnDueTodosKodeinModuleProvider(info.viewId, container, true).kodeinModule)

        // view state
        bind<OnDueTodosScreenViewState>() with singleton { OnDueTodosScreenViewState(instance()) }

        // coordinator
        bind<OnDueTodosScreenCoordinator>() with singleton {
            // Each instance() resolves by parameter type: the child coordinator, Repositories,
            // then the view state bound above.
            OnDueTodosScreenCoordinator(
                instance(),
                instance(), instance(),
                OnDueTodosScreenEventComposer(instance(), instance()),
                OnDueTodosScreenResultComposer(instance()))
        }

        // view controllers
        bind<OnDueTodosViewController>() with singleton { OnDueTodosViewController(info.viewId, directDI) }

        // The child controller is keyed by an id generated from the screen's view info.
        bind<OnDueTodosScreenViewController>() with singleton {
                OnDueTodosScreenViewController(
                    viewId = info.viewId,
                    children = hashMapOf(
                        info.generateChildViewIdOfType("OnDueTodos") to instance<OnDueTodosViewController>()),
                    injector = directDI)
        }


    }
}
