/*
 * Builds a per-screen DI container that extends the views scope, adds a module keyed by the view
 * id, and binds the screen's view state, coordinator and both view controllers as singletons. The
 * container is created once per provider instance, so these singletons are shared within one
 * screen but not across providers.
 */
package app.ixbetro.ixbetro.screen.templatesListScreen

import app.ixbetro.ixbetro.di.TemplatesListKodeinModuleProvider
import app.ixbetro.ixbetro.screen.templatesList.TemplatesListViewController
import org.welvitra.diary.appcore.presentation.feature.templatesList.TemplatesListCoordinator
import org.welvitra.diary.appcore.presentation.screen.templatesListScreen.TemplatesListScreenCoordinator
import org.welvitra.diary.appcore.presentation.screen.templatesListScreen.TemplatesListScreenEventComposer
import org.welvitra.diary.appcore.presentation.screen.templatesListScreen.TemplatesListScreenResultComposer
import org.welvitra.diary.appcore.presentation.screen.templatesListScreen.TemplatesListScreenViewState
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class TemplatesListScreenKodeinProvider (val viewId: String, val viewsScopeInjector: DirectDI) {

    // Screen-level injector layered on top of the views scope
    val kodein = DI.direct {
        extend(viewsScopeInjector)

        import(TemplatesListKodeinModuleProvider(viewId).kodeinModule)

        // One state object is shared by the screen coordinator and both composers.
        bind<TemplatesListScreenViewState>() with singleton { TemplatesListScreenViewState() }

        bind<TemplatesListScreenCoordinator>() with singleton {
            TemplatesListScreenCoordinator(
                    instance<TemplatesListCoordinator>(),
                    instance<Repositories>(),
                    instance<TemplatesListScreenViewState>(),
                    TemplatesListScreenEventComposer(instance<TemplatesListScreenViewState>(), instance<Repositories>()),
                    TemplatesListScreenResultComposer(instance<TemplatesListScreenViewState>())
            )
        }

        bind<TemplatesListViewController>() with singleton {
            // directDI is this container, so the child resolves its state and coordinator from it.
            TemplatesListViewController(viewId, directDI)
        }

        bind<TemplatesListScreenViewController>() with singleton {
            // The screen controller receives the same singleton child controller that this
            // container hands out elsewhere.
            TemplatesListScreenViewController(viewId, instance<TemplatesListViewController>(), directDI)
        }

    }

}
