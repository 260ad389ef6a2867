/*
 * Creates and restores the search screen's view controller through Kodein dependency injection.
 * The companion's info factories store either an optional organizer item or a search spec as
 * stringified serializable params. Each info gets a fresh differentiator id from IdGenerator.
 * newInstance decodes the spec from such an info, passes it to a SearchModule, and resolves the
 * controller from the extended injector. The controller's state and coordinator both come from
 * that injector.
 */
package org.welvitra.diary.core.presentation.screen.search

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import business.data.search.SearchSpec
import entity.Organizer
import entity.support.Item
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.SearchSpecSerializable
import serializable.toSerializable
import utils.extend

class SearchViewController(
        override val id: ViewControllerId,
        injector: DirectDI
) : BaseKodeinViewController<SearchViewState, SearchCoordinator, SearchEvent>(
        injector.instance<SearchViewState>(),
        injector.instance<SearchCoordinator>(),
        injector
) {
    /**
     * The state is mapped through its toRD representation, not directly from its own fields.
     */
    override fun SearchViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun info(forItem: Item<Organizer>?): ViewControllerInfo {
            return ViewControllerInfo(
                    type = "Search",
                    params = buildMap { forItem?.let { put("detailItem", it.toSerializable().stringify()) } },
                    differentiator = IdGenerator.newId()
            )
        }

        fun infoWithSpec(spec: SearchSpec): ViewControllerInfo {
            return ViewControllerInfo(
                    type = "Search",
                    params = mapOf("spec" to spec.toSerializable().stringify()),
                    differentiator = IdGenerator.newId()
            )
        }

        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): SearchViewController {
            val id = info.id
            // This is null when the info has no "spec" param, as with infos built by info();
            // SearchModule then receives null.
            val spec = info.getSerializable("spec", SearchSpecSerializable.serializer())?.toSearchSpec()
            val argsModule = SearchModule(id, viewsScopeInjector, spec).module

            // instance() resolves a SearchViewController, the type inferred from the return type,
            // out of the module layered over the views-scope injector.
            return argsModule.extend(viewsScopeInjector)
                    .instance()
        }
    }
}
