/*
 * Connects the notes-list screen to the shared Kodein view-controller base. The companion builds a
 * screen-scoped container from the view info and resolves the controller from it. The overrides
 * turn incoming UI events into screen events and turn view state into a map by way of render data.
 */
package app.ixbetro.ixbetro.screen.notesListScreen

import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getMapNullable
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.notesList.NotesListViewController
import org.welvitra.diary.appcore.presentation.screen.notesListScreen.NotesListScreenCoordinator
import org.welvitra.diary.appcore.presentation.screen.notesListScreen.NotesListScreenEvent
import org.welvitra.diary.appcore.presentation.screen.notesListScreen.NotesListScreenStringsHelper
import org.welvitra.diary.appcore.presentation.screen.notesListScreen.NotesListScreenViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * The base class receives the view state and coordinator resolved by type from the injector,
 * matching its first two type parameters.
 */
class NotesListScreenViewController(
        override val viewId: String,
        val notesListViewController: NotesListViewController,
        injector: DirectDI):
        BaseKodeinViewController<NotesListScreenViewState, NotesListScreenCoordinator, NotesListScreenEvent>(injector.instance(), injector.instance(), injector) {
    companion object {
        /**
         * Each call creates a new provider, so every controller gets a fresh container and its own
         * singletons.
         */
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): NotesListScreenViewController {
            // When getMapNullable yields null, querySpec is null and the provider falls back to a
            // default; instance() infers its type from the return type.
            return NotesListScreenKodeinProvider(info.viewId, viewsScopeInjector, info.params.getMapNullable("querySpec")?.let { MapToObject.run { it.toQuerySpec() } }).kodein.instance()
        }
    }
    /**
     * Parsing is delegated entirely to the helper, so event-mapping changes belong there.
     */
    override fun convertToEvent(uiEvent: UIEvent): NotesListScreenEvent {
        return NotesListScreenStringsHelper.toEvent(uiEvent)
    }

    /**
     * Conversion runs in two steps: state becomes render data via toRD, then a generated toMap
     * flattens it.
     */
    override fun NotesListScreenViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }


}
