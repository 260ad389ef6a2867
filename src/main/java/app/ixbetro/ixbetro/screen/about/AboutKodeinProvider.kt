/*
 * Builds a per-view dependency container for the About screen on top of the views-scope injector
 * and binds the view state, coordinator and view controller in it as singletons. Resolving the
 * controller makes it read the state and coordinator from this same container, so the controller
 * and the coordinator work on one shared view state instance.
 */
package app.ixbetro.ixbetro.screen.about

import org.welvitra.diary.appcore.presentation.screen.about.AboutCoordinator
import org.welvitra.diary.appcore.presentation.screen.about.AboutEventComposer
import org.welvitra.diary.appcore.presentation.screen.about.AboutResultComposer
import org.welvitra.diary.appcore.presentation.screen.about.AboutViewState
import org.welvitra.diary.core.data.Repositories
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class AboutKodeinProvider(val viewId: String, val viewsScopeInjector: DirectDI) {

    /**
     * The container is built eagerly when the provider is created, so each provider holds its own
     * set of singletons.
     */
    val kodein = DI.direct {
        extend(viewsScopeInjector)

        bind<AboutViewState>() with singleton {
            // The tagged version name is not bound here, so it must come from the extended
            // views-scope injector or resolution fails.
            AboutViewState(versionName = instance(tag = "appVersionName"))
        }

        bind<AboutCoordinator>() with singleton {
            val repository = instance<Repositories>()
            val vs = instance<AboutViewState>()
            val eventComposer = AboutEventComposer(viewState = instance(), repositories = instance())
            val resultComposer = AboutResultComposer(instance())
            AboutCoordinator(
                    repositories = repository,
                    viewState = vs,
                    eventComposer = eventComposer,
                    resultComposer = resultComposer
            )
        }

        bind<AboutViewController>() with singleton {
            // Passing this container's directDI makes the controller resolve the singletons above
            // rather than lookups from the outer scope.
            AboutViewController(viewId, directDI)
        }
    }

}
