/*
 * Hosts the backlog screen: a controller whose id pairs the fixed screen name with the view id,
 * which maps its state through toRD, and a factory that builds this screen's DI bindings from view
 * info before resolving the controller.
 */
package org.welvitra.diary.core.presentation.screen.backlogTasks

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.communication.getStringNullableFromMap
import org.kodein.di.DirectDI
import org.kodein.di.instance
import entity.Organizer
import serializable.ItemSerializable
import utils.extend
import presentation.communication.ViewControllerId

class BacklogTasksViewController(
    val viewId: String,
    parentViewId: String?,
    injector: DirectDI
) : BaseKodeinViewController<BacklogTasksViewState, BacklogTasksCoordinator, BacklogTasksEvent>(
    injector.instance(),
    injector.instance(),
    injector
) {
    override val id = ViewControllerId("BacklogTasks", viewId)
    override fun BacklogTasksViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewInfo, injector: DirectDI): BacklogTasksViewController {
            val viewId = info.viewId
            val parentId = info.parentViewId
            val containerString = info.params.getStringNullableFromMap("container")
            // When the "container" param is absent the container stays null; otherwise the string
            // is parsed as a serialized item and converted to an Organizer item.
            val container = containerString?.let { str -> parse(ItemSerializable.serializer(), str).toItem<Organizer>() }
            // The module is created per call from this view's ids and container, then combined
            // with the caller's injector so the controller resolves through those bindings.
            return BacklogTasksModule(viewId, parentId, container).module.extend(injector).instance()
        }
    }

}
