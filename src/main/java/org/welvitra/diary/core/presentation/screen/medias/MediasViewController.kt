/*
 * Hosts the medias screen as a view controller built on the injector it receives, and exposes its
 * state as a map through the state's toRD form.
 */
package org.welvitra.diary.core.presentation.screen.medias

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.TimelineConfigsSerializable
import utils.extend

class MediasViewController(
    override val id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI
) : BaseKodeinViewController<MediasViewState, MediasCoordinator, MediasEvent>(
    injector.instance(),
    injector.instance(),
    injector,
    parentViewControllerId = parentViewControllerId
) {

    override fun MediasViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): MediasViewController {
            // Decodes the timeline configs stored in the info and converts them. They are passed
            // to the module, and the module's state starts from them.
            val configs = info.getConfigs(TimelineConfigsSerializable.serializer()).toTimelineConfigs()
            // Builds a child container from the screen module on top of the given injector
            return MediasModule(info.id, info.parent, configs).module.extend(injector).directDI.instance()
        }
    }
}
