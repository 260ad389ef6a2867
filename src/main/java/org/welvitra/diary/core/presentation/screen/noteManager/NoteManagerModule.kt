/*
 * Builds a Kodein DI module for one note manager screen: a singleton view state, a coordinator
 * wired to that state, and a view controller that reads its state and coordinator from the
 * injector.
 */
package org.welvitra.diary.core.presentation.screen.noteManager

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import ui.NoteManagerView

data class NoteManagerModule(
    val viewControllerId: ViewControllerId,
    val configs: NoteManagerView?
) {
    val module = DI.Module("NoteManager") {
        // When configs is null, the state starts from NoteManagerView(null), so the state is never
        // built without a view.
        bind<NoteManagerViewState>() with singleton {
            NoteManagerViewState(
                configs ?: NoteManagerView(null)
            )
        }
        bind<NoteManagerCoordinator>() with singleton {
            // The result composer's instance() resolves to the NoteManagerViewState singleton
            // bound above, so both composers share one state.
            NoteManagerCoordinator(
                viewState = instance(),
                eventComposer = NoteManagerEventComposer(
                    instance(),
                    directDI
                ),
                resultComposer = NoteManagerResultComposer(
                    instance()
                )
            )
        }
        bind<NoteManagerViewController>() with singleton {
            // The parent id is fixed to null, so controllers built through this module never have
            // a parent.
            NoteManagerViewController(
                viewControllerId,
                parentViewId = null,
                injector = directDI
            )
        }
    }
}
