/*
 * Contract for a controller that holds a view state and coordinator, binds views by string id, and
 * keeps child controllers keyed by id. It renders state and is destroyed when shouldDestroy
 * allows.
 */
package org.welvitra.diary.appcore.architecture

import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.ViewState
import presentation.communication.ViewControllerId

interface ViewController<S: ViewState, E: Event> {
    val id: ViewControllerId
    val coordinator: BaseCoordinator<S, E, *>
    val viewState: S
    fun handleError(error: Throwable)

    /**
     * Ids of the views bound now; unbindAllViews walks a copy of this list.
     */
    val didBindViews: List<String>
    fun bindView(viewId: String)
    fun unbindView(viewId: String)

    val children: Map<ViewControllerId, ViewController<*, *>>
    /**
     * Default no-ops, so controllers without children need not override these.
     */
    fun bindChild(viewControllerId: ViewControllerId, viewId: String) {}
    fun unbindChild(viewControllerId: ViewControllerId, viewId: String) {}

    val shouldDestroy: Boolean

    fun destroy()

    fun render(state: S)
}
