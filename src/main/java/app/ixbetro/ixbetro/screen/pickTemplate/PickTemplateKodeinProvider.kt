/*
 * Builds a per-screen dependency container for the template picker, keyed by the screen's viewId.
 * It extends a wider views-scope injector and adds the templates-list module for the same viewId.
 * The state, coordinator and both view controllers are singletons inside this one container, so
 * they all share the same instances.
 */
package app.ixbetro.ixbetro.screen.pickTemplate

import app.ixbetro.ixbetro.di.TemplatesListKodeinModuleProvider
import app.ixbetro.ixbetro.screen.templatesList.TemplatesListViewController
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateCoordinator
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateEventComposer
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateResultComposer
import org.welvitra.diary.appcore.presentation.screen.pickTemplate.PickTemplateViewState
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class PickTemplateKodeinProvider(val viewId: String, val viewsScopeInjector: DirectDI) {
    /**
     * The container is built once per provider object, so a second provider with the same viewId
     * still gets separate singletons.
     */
    val kodein = DI.direct {
        // Extending first lets the bindings below resolve dependencies such as repositories from
        // the wider scope.
        extend(viewsScopeInjector)
        import(TemplatesListKodeinModuleProvider(viewId).kodeinModule)
        // The coordinator below and the view controller's base class both resolve this one state
        // object.
        bind<PickTemplateViewState>() with singleton { PickTemplateViewState() }
        bind<PickTemplateCoordinator>() with singleton {
            PickTemplateCoordinator(
                templatesListCoordinator = instance(),
                repositories = instance(),
                viewState = instance<PickTemplateViewState>(),
                eventComposer = PickTemplateEventComposer(instance()),
                resultComposer = PickTemplateResultComposer(instance())
            )
        }
        // The list controller receives this container as its injector, so it resolves from the
        // picker's scope.
        bind<TemplatesListViewController>() with singleton {
            TemplatesListViewController(
                parentScreenId = viewId,
                injector = directDI
            )
        }
        // The picker controller gets the list controller bound above, not a fresh one.
        bind<PickTemplateViewController>() with singleton {
            PickTemplateViewController(
                viewId = viewId,
                templatesListViewController = instance(),
                injector = directDI
            )
        }
    }
}
