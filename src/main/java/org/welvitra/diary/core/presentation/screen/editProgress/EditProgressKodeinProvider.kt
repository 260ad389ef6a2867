/*
 * Builds a per-view Kodein container for the edit-progress screen that extends the views-scope
 * injector and adds three singletons: view state, coordinator and view controller. The isNew flag
 * and optional progressId are fixed at construction and captured by the bindings, while other
 * dependencies are resolved by type from the container.
 */
package org.welvitra.diary.core.presentation.screen.editProgress

import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class EditProgressKodeinProvider(val viewId: String,
                                      val viewsScopeInjector: DirectDI,
                                      val isNew: Boolean,
                                      val progressId: String?
) {
    /**
     * Created with the provider; each singleton is built on first request, then reused.
     */
    val kodein: DirectDI = DI.direct {
        extend(viewsScopeInjector)

        bind<EditProgressViewState>() with singleton {
            EditProgressViewState(
                    isNew = this@EditProgressKodeinProvider.isNew
            )
        }

        // Composers are created inline rather than bound, so only this coordinator holds them.
        bind<EditProgressCoordinator>() with singleton {
            EditProgressCoordinator(
                    isNew = this@EditProgressKodeinProvider.isNew,
                    progressId = this@EditProgressKodeinProvider.progressId,
                    repositories = instance(),
                    viewState = instance(),
                    eventComposer = EditProgressEventComposer(instance(), instance(), instance()),
                    resultComposer = EditProgressResultComposer(instance())
            )
        }

        bind<EditProgressViewController>() with singleton {
            EditProgressViewController(
                    this@EditProgressKodeinProvider.viewId,
                    directDI
            )
        }
    }
}
