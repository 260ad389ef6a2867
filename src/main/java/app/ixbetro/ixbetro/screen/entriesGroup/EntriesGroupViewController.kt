/*
 * Creates the controller for a screen showing a group of entries and connects it to the shared
 * view-controller base. newInstance reads a query spec map and a title from the request info. It
 * passes them to EntriesGroupKodeinProvider and takes the controller from that provider's
 * container. After that, each UIEvent becomes an EntriesGroupEvent through the strings helper, and
 * each view state is flattened to a map through its render-data form.
 */
package app.ixbetro.ixbetro.screen.entriesGroup

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.getMap
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupCoordinator
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupEvent
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupStringsHelper
import org.welvitra.diary.appcore.presentation.screen.entriesGroup.EntriesGroupViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.screen.timeline.TimelineViewController
import org.kodein.di.DirectDI
import org.kodein.di.instance

/**
 * The first two base-class arguments are resolved from the injector by the types the base
 * constructor expects, so the injector must provide them.
 */
class EntriesGroupViewController(override val viewId: String,
                                 val timelineViewController: TimelineViewController,
                                 injector: DirectDI)
    : BaseKodeinViewController<EntriesGroupViewState, EntriesGroupCoordinator, EntriesGroupEvent>(injector.instance(), injector.instance(), injector = injector) {

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): EntriesGroupViewController {
            val param = info.params
            // The querySpec param is read as a nested map and converted to a QuerySpec, and no
            // default is supplied here.
            val querySpec = MapToObject.toQuerySpec(param.getMap("querySpec"))
            val title = info.getString("title")
            // The controller is taken from the provider's container rather than built here, so it
            // receives whatever that container binds for it.
            return EntriesGroupKodeinProvider(info.viewId, viewsScopeInjector, querySpec, title).kodein.instance()
        }
    }

    override fun convertToEvent(uiEvent: UIEvent): EntriesGroupEvent {
        return EntriesGroupStringsHelper.toEvent(uiEvent)
    }

    /**
     * The view state is first converted to render data, and the generated toMap then turns that
     * into the key/value form for the view.
     */
    override fun EntriesGroupViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
