/*
 * Controls the search screen on top of the base Kodein controller: incoming UI events become
 * SearchEvent values, and the view state is rendered to a map. Creation goes through newInstance,
 * which builds a SearchKodeinProvider and takes the controller from its container. That way the
 * state and coordinator handed to the base class are that container's singletons.
 */
package app.ixbetro.ixbetro.screen.search

import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getEntity
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.presentation.screen.search.SearchCoordinator
import org.welvitra.diary.appcore.presentation.screen.search.SearchEvent
import org.welvitra.diary.appcore.presentation.screen.search.SearchStringsHelper
import org.welvitra.diary.appcore.presentation.screen.search.SearchViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class SearchViewController(override val viewId: String,
                           injector: DirectDI) : BaseKodeinViewController<SearchViewState, SearchCoordinator, SearchEvent>(injector.instance<SearchViewState>(), injector.instance<SearchCoordinator>(), injector) {
    override fun convertToEvent(uiEvent: UIEvent): SearchEvent {
        // Conversion is delegated entirely to SearchStringsHelper; no mapping is added here.
        return SearchStringsHelper.toEvent(uiEvent)
    }

    override fun SearchViewState.toMap(): Map<String, Any?> {
        // The state is first converted to render data, then flattened into a key-value map.
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo) : SearchViewController {
            // If the "ofItem" parameter is absent, the safe call yields null, which becomes the
            // coordinator's default item.
            val ofItem = info.params.getEntity("ofItem")?.toItem()
            val kodeinProvider = SearchKodeinProvider(info.viewId, viewsScopeInjector, ofItem)
            // The controller is resolved rather than constructed, so it is wired to the new
            // container's singletons.
            return kodeinProvider.kodein.instance()
        }
    }


}
