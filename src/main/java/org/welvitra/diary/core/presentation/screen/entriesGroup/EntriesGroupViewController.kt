/*
 * Builds the entries-group screen's view controller and renders its state for the view layer.
 * newInstance gathers the query spec and title from the view info, hands them to a Kodein
 * provider, and gets the controller back from that provider's container. Rendering turns the state
 * into render data first, then into a string-keyed map.
 */
package org.welvitra.diary.core.presentation.screen.entriesGroup

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.presentation.communication.ViewInfo
import app.ixbetro.ixbetro.communication.getString
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId

/**
 * Children are re-keyed by each controller's own id, so the caller's map keys are ignored. If two
 * children share an id, mapKeys keeps the later one.
 */
class EntriesGroupViewController(val viewId: String,
                                 children: Map<String, ViewController<*, *>>,
                                 injector: DirectDI
): BaseKodeinViewController<EntriesGroupViewState, EntriesGroupCoordinator, EntriesGroupEvent>(injector.instance(), injector.instance(), injector, children.mapKeys { it.value.id }) {
    // The same viewId always gives the same controller id.
    override val id = ViewControllerId("EntriesGroup", viewId)
    override fun EntriesGroupViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewInfo): EntriesGroupViewController {
            // A ViewInfo with no querySpec makes this throw a NullPointerException before any
            // provider is built.
            val querySpec = info.querySpec!!
            val title: String = info.params.getString("title")

            val provider = EntriesGroupKodeinProvider(
                info,
                viewsScopeInjector,
                querySpec,
                title
            )
            // The controller comes from the provider's container, not from calling the constructor
            // here.
            return provider.kodein.instance()
        }

    }
}
