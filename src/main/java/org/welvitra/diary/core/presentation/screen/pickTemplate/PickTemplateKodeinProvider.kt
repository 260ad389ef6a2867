/*
 * Builds a child dependency container for the template-picking screen that extends the views-scope
 * container and imports the templates-list module keyed by this screen's view id. It binds
 * singletons for the screen's view state, coordinator, nested templates-list view controller and
 * pick-template view controller, which gets the list controller under a generated child view id.
 */
package org.welvitra.diary.core.presentation.screen.pickTemplate

import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.templatesList.TemplatesListKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.templatesList.TemplatesListViewController
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class PickTemplateKodeinProvider(
        val info: ViewInfo,
        val viewsScopeInjector: DirectDI
) {
    val kodein: DirectDI = DI.direct {
        // Extending lets lookups here also resolve bindings from the views-scope container.
        extend(viewsScopeInjector)
        val viewId = info.viewId
        import(TemplatesListKodeinModuleProvider(viewId = viewId).kodeinModule)

        bind<PickTemplateViewState>() with singleton { PickTemplateViewState() }
        bind<PickTemplateCoordinator>() with singleton {
            // Both composers and the coordinator receive the same singleton view state, so they
            // share it.
            PickTemplateCoordinator(
                    templatesListCoordinator = instance(),
                    repositories = instance(),
                    viewState = instance(),
                    eventComposer = PickTemplateEventComposer(viewState = instance()),
                    resultComposer = PickTemplateResultComposer(viewState = instance())
            )
        }
        bind<TemplatesListViewController>() with singleton {
            // Passing this container as parent lets the list controller resolve bindings declared
            // here.
            TemplatesListViewController(
                    parentViewId = info.viewId,
                    kodeinParent = directDI
            )
        }
        bind<PickTemplateViewController>() with singleton {
            val viewId = info.viewId
            // The generated child id keys the nested list controller in the map handed to the view
            // controller.
            val listId = info.generateChildViewIdOfType("TemplatesList")
            PickTemplateViewController(
                    viewId,
                    hashMapOf(listId to instance<TemplatesListViewController>()),
                    directDI
            )
        }
    }
}
