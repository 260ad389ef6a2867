/*
 * Builds a dependency graph for one edit-progress screen on top of a shared views-scope injector.
 * The view state, coordinator and view controller are singletons within this graph. As a result,
 * the coordinator and both of its composers receive the same EditProgressViewState instance. The
 * controller is handed this graph so it can resolve that same state and coordinator.
 */
package app.ixbetro.ixbetro.screen.editProgress

import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressCoordinator
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressEventComposer
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressResultComposer
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressViewState
import org.welvitra.diary.core.component.PhotosUploader
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class EditProgressKodeinProvider (
    val viewId: String,
    val viewsScopeInjector: DirectDI,
    val isNew: Boolean,
    val progressId: String?
){
    /**
     * The graph is built eagerly when the provider is constructed, and each provider has its own
     * graph, so these singletons are per provider rather than app-wide.
     */
    val kodein = DI.direct {
        // Repositories and PhotosUploader are not bound here, so they must resolve through the
        // extended views-scope injector.
        extend(viewsScopeInjector)
        bind<EditProgressViewState>() with singleton { EditProgressViewState(isNew) }
        bind<EditProgressCoordinator>() with singleton {
            EditProgressCoordinator(
                    isNew,
                    progressId,
                    instance<Repositories>(),
                    instance<EditProgressViewState>(),
                    EditProgressEventComposer(instance<EditProgressViewState>(), instance<Repositories>(), instance<PhotosUploader>()),
                    EditProgressResultComposer(instance<EditProgressViewState>()))
        }
        bind<EditProgressViewController>() with singleton {
            // Here directDI refers to this graph, which lets the controller obtain the state and
            // coordinator bound above.
            EditProgressViewController(viewId, directDI)
        }

    }
}
