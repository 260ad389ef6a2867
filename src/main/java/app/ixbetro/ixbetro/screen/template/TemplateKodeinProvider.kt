/*
 * Builds a per-screen Kodein container for the template screen on top of a wider view-scope
 * container. The constructor values feed its bindings. The view state and the coordinator both
 * receive the same startWithEditMode. The coordinator takes its view state and Repositories from
 * the container.
 */
package app.ixbetro.ixbetro.screen.template

import org.welvitra.diary.appcore.presentation.screen.template.TemplateCoordinator
import org.welvitra.diary.appcore.presentation.screen.template.TemplateEventComposer
import org.welvitra.diary.appcore.presentation.screen.template.TemplateResultComposer
import org.welvitra.diary.appcore.presentation.screen.template.TemplateViewState
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class TemplateKodeinProvider(
    val viewId: String,
    val viewsScopeInjector: DirectDI,
    val id: String?,
    val startWithEditMode: Boolean
) {

    val kodein = DI.direct {
        // Extending makes the parent's bindings resolvable here, which is how Repositories and the
        // composers' instance() arguments are found.
        extend(viewsScopeInjector)

        bind<TemplateViewState>() with singleton {
            TemplateViewState(editMode = startWithEditMode)
        }
        bind<TemplateCoordinator>() with singleton {
            TemplateCoordinator(
                info = TemplateCoordinator.Info(id, startWithEditMode),
                repositories = instance<Repositories>(),
                viewState = instance(),
                eventComposer = TemplateEventComposer(instance(), instance()),
                resultComposer = TemplateResultComposer(instance())
            )
        }
        bind<TemplateViewController>() with singleton {
            // Passing directDI hands over this same container, so the controller gets the
            // singleton state and coordinator bound above.
            TemplateViewController(viewId, directDI)
        }
    }

}
