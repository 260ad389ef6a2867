/*
 * Builds a per-screen DirectDI container that extends the shared views-scope injector and binds
 * the template screen's view state, coordinator and view controller as singletons, so every
 * instance() lookup of TemplateViewState inside it yields one shared object.
 */
package org.welvitra.diary.core.presentation.screen.template

import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class TemplateKodeinProvider(
    val viewId: String,
    val viewsScopeInjector: DirectDI,
    val id: String?,
    val startWithEditMode: Boolean
) {
    val kodein: DirectDI = DI.direct {
        extend(viewsScopeInjector)

        bind<TemplateViewState>() with singleton {
            TemplateViewState(startWithEditMode)
        }

        bind<TemplateCoordinator>() with singleton {
            TemplateCoordinator(
                info = TemplateCoordinator.Info(id, startWithEditMode),
                repositories = instance(),
                viewState = instance(),
                eventComposer = TemplateEventComposer(
                    viewState = instance(),
                    repositories = instance()
                ),
                resultComposer = TemplateResultComposer(
                    viewState = instance()
                )
            )
        }

        bind<TemplateViewController>() with singleton {
            // Passes this container's own directDI, so the controller sees the bindings above as
            // well as the extended ones.
            TemplateViewController(viewId, directDI)
        }
    }
}
