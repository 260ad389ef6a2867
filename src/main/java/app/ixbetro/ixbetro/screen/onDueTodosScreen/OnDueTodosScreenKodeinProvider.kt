package app.ixbetro.ixbetro.screen.onDueTodosScreen

import app.ixbetro.ixbetro.di.OnDueTodosKodeinModuleProvider
import app.ixbetro.ixbetro.screen.onDueTodos.OnDueTodosViewController
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.onDueTodos.OnDueTodosCoordinator
import org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen.OnDueTodosScreenCoordinator
import org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen.OnDueTodosScreenEventComposer
import org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen.OnDueTodosScreenResultComposer
import org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen.OnDueTodosScreenViewState
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class OnDueTodosScreenKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val container: Item<out DetailItem>?
) {
    /**
     * The container is built eagerly when the provider is constructed, so every provider instance
     * owns a separate set of singletons.
     */
    val kodein = DI.direct {
        // Passing false keeps override off, so any binding below that repeats one from the parent
        // container fails.
        extend(viewsScopeInjector, false)
        import(OnDueTodosKodeinModuleProvider(viewId, container, true).kodeinModule)

        bind<OnDueTodosScreenViewState>() with singleton {
            OnDueTodosScreenViewState(instance())
        }

        bind<OnDueTodosScreenCoordinator>() with singleton {
            val coordinator: OnDueTodosCoordinator = instance()
            // The feature coordinator is bound to a typed local before use, so the imported
            // module's OnDueTodosCoordinator is resolved explicitly.
            OnDueTodosScreenCoordinator(coordinator, instance(), instance(), OnDueTodosScreenEventComposer(instance(), instance()), OnDueTodosScreenResultComposer(instance()))
        }

        bind<OnDueTodosViewController>() with singleton {
            // Here directDI is this screen's container, so the controller resolves its state and
            // coordinator from it and not from the parent.
            OnDueTodosViewController(viewId, directDI)
        }

        bind<OnDueTodosScreenViewController>() with singleton {
            OnDueTodosScreenViewController(viewId, instance(), directDI)
        }


    }
}
