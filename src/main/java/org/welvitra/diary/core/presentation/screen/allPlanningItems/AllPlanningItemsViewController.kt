/*
 * Runs the all-planning-items screen by resolving its view state and coordinator from the injector
 * and passing them to the Kodein-based base controller. newInstance is the entry point: it builds
 * a screen-specific module from the view info, extends the given injector with it and resolves the
 * controller from the result.
 */
package org.welvitra.diary.core.presentation.screen.allPlanningItems

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import serializable.ItemSerializable
import utils.extend
import presentation.communication.ViewControllerId

class AllPlanningItemsViewController(viewId: String,
                                     parentViewId: String?,
                                     injector: DirectDI,
                                     children: Map<String, ViewController<*, *>>): BaseKodeinViewController<
        AllPlanningItemsViewState,
        AllPlanningItemsCoordinator,
        AllPlanningItemsEvent>(injector.instance<AllPlanningItemsViewState>(),
        injector.instance<AllPlanningItemsCoordinator>(),
        injector,
        children.mapKeys { it.value.id }) {
    override val id = ViewControllerId("AllPlanningItems", viewId)
    val viewId: String = viewId

    // The state is turned into a map by first converting it with toRD.
    override fun AllPlanningItemsViewState.toMap(): Map<String, Any> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewInfo, injector: DirectDI): AllPlanningItemsViewController {
            // When the info has no container string, the module gets null. Otherwise the string is
            // parsed as a serialized item and converted to an item.
            val module = AllPlanningItemsModule(info.viewId, info.getStringNullable("container")?.let { parse(ItemSerializable.serializer(), it).toItem() }, info.parentViewId)
            return module.module.extend(injector).instance<AllPlanningItemsViewController>()
        }
    }
}
