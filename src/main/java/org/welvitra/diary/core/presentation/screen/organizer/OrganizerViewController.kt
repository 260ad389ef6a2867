/*
 * Hosts the organizer screen. The view state and coordinator are resolved from the injector, child
 * controllers are indexed by id, and the state is flattened to a map through its render-data form.
 * The companion builds a ViewControllerInfo that carries the organizer item, serialized under an
 * "entity" key. newInstance reverses this by reading the item back and resolving a controller from
 * an OrganizerModule layered over the given injector.
 */
package org.welvitra.diary.core.presentation.screen.organizer

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import entity.Organizer
import entity.support.Item

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import serializable.ItemSerializable
import serializable.toSerializable

import utils.extend

class OrganizerViewController(
        override val id: ViewControllerId,
        children: List<BaseKodeinViewController<*, *, *>>,
        parentViewControllerId: ViewControllerId?,
        injector: DirectDI
) : BaseKodeinViewController<OrganizerViewState, OrganizerCoordinator, OrganizerEvent>(
        injector.instance<OrganizerViewState>(),
        injector.instance<OrganizerCoordinator>(),
        injector,
        children.associateBy { it.id }.toMutableMap(),
        parentViewControllerId
) {
    // The state is first converted to its render-data snapshot, then that snapshot supplies the
    // map.
    override fun OrganizerViewState.toMap(): Map<String, Any?> = this.toRD().toMap()

    companion object {
        fun info(item: Item<out Organizer>): ViewControllerInfo {
            return ViewControllerInfo(
                    "Organizer",
                    mapOf("entity" to item.toSerializable().stringify()),
                    item.id
            )
        }

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): OrganizerViewController {
            val id = info.id
            val parent = info.parent
            // The !! throws if the info has no "entity" entry, so infos passed here need the same
            // key that info() writes.
            val item = info.getSerializable("entity", ItemSerializable.serializer())!!.toItem<Organizer>()
            // The module binds the id, parent and item, and extend layers it over the existing
            // injector so other bindings still resolve.
            return OrganizerModule(id, parent, item).module.extend(injector).instance()
        }
    }
}
