/*
 * Builds a per-screen Kodein container for reordering that inherits every binding of the views
 * scope and adds singleton view state, coordinator and view controller. The controller binding
 * receives this same container, so the state and coordinator it resolves are the singletons
 * defined here. A new provider yields a fresh set of all three.
 */
package app.ixbetro.ixbetro.screen.reorder

import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.presentation.screen.reorder.ReorderCoordinator
import org.welvitra.diary.appcore.presentation.screen.reorder.ReorderEventComposer
import org.welvitra.diary.appcore.presentation.screen.reorder.ReorderResultComposer
import org.welvitra.diary.appcore.presentation.screen.reorder.ReorderViewState
import org.welvitra.diary.core.data.repository.QuerySpec
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class ReorderKodeinProvider(val viewId: String, val viewsScopeInjector: DirectDI, val querySpec: QuerySpec,
                                    val model: EntityModel<Orderable>){

    // Screen-level container built on top of the views scope injector
    val kodein = DI.direct {
        // Extending first makes the views-scope bindings resolvable by the singleton factories
        // below.
        extend(viewsScopeInjector)

        bind<ReorderViewState>() with singleton {
            // The state holds the model and query spec given to this provider.
            ReorderViewState(model, querySpec)
        }
        bind<ReorderCoordinator>() with singleton {
            // The coordinator and both composers get their dependencies from this container,
            // falling back to the extended views scope.
            ReorderCoordinator(directDI.instance(), directDI.instance(), ReorderEventComposer(directDI.instance(), directDI.instance())
            , ReorderResultComposer(directDI.instance()))
        }
        bind<ReorderViewController>() with singleton {
            // Passing this container lets the controller resolve the state and coordinator bound
            // above.
            ReorderViewController(viewId, directDI)
        }
    }
}
