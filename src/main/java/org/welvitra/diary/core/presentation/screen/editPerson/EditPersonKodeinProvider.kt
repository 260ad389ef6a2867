/*
 * Builds a per-view DI container that extends the views scope and binds view state, coordinator
 * and view controller, each created once per container.
 */
package org.welvitra.diary.core.presentation.screen.editPerson

import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class EditPersonKodeinProvider(
        val viewId: String,
        val viewsScopeInjector: DirectDI,
        val isNew: Boolean,
        val personId: String?
) {

    val kodein: DirectDI = DI.direct {
        // Extending first lets the bindings below resolve instances from the views scope.
        extend(viewsScopeInjector)

        // isNew is passed into the state as well as the coordinator.
        bind<EditPersonViewState>() with singleton { EditPersonViewState(isNew = isNew) }
        bind<EditPersonCoordinator>() with singleton { EditPersonCoordinator(
                isNew,
                personId,
                instance(),
                instance(),
                EditPersonEventComposer(instance(), instance(), instance(), instance()),
                EditPersonResultComposer(instance())
        ) }
        // The controller receives this container itself, so it can resolve the bindings here.
        bind<EditPersonViewController>() with singleton { EditPersonViewController(viewId, directDI) }
    }

}
