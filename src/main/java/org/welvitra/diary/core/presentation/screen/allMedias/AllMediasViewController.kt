/*
 * Connects the media screen to the view-controller tree. The companion factory reads timeline
 * configs from the given info, builds a dedicated DI module and resolves the controller from it.
 * The controller's state is serialized for rendering through its render-data form.
 */
package org.welvitra.diary.core.presentation.screen.allMedias

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.TimelineConfigsSerializable
import utils.extend

class AllMediasViewController(
    override val id: ViewControllerId,
    children: MutableMap<ViewControllerId, ViewController<*, *>>,
    injector: DirectDI
) :
    BaseKodeinViewController<AllMediasViewState, AllMediasCoordinator, AllMediasEvent>(
        injector.instance(),
        injector.instance(),
        injector,
        children
    ) {
    companion object{
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): AllMediasViewController {
            val id = info.id
            val configs = info.getConfigs(TimelineConfigsSerializable.serializer()).toTimelineConfigs()
            val module = AllMediasModule(id, configs).module
            // The module is layered over the views-scope injector so that its bindings can reach
            // shared dependencies, and the controller returned is resolved from this extended
            // injector.
            val injector = module.extend(viewsScopeInjector)
            return injector.instance()
        }
    }

    override fun AllMediasViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
