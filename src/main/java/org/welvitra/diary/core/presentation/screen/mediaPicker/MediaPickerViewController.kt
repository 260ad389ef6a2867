/*
 * Builds the media picker screen controller from serialized launch info. newInstance decodes the
 * configs and builds a screen-scoped injector from them, then resolves the controller from that
 * injector. The constructor takes its view state and coordinator from the injector it is given.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.MediaPickerConfigsSerializable
import utils.extend

class MediaPickerViewController(
    override val id: ViewControllerId,
    children: Map<ViewControllerId, ViewController<*, *>>,
    injector: DirectDI
) : BaseKodeinViewController<MediaPickerViewState, MediaPickerCoordinator, MediaPickerEvent>(
    viewState = injector.instance<MediaPickerViewState>(),
    coordinator = injector.instance<MediaPickerCoordinator>(),
    injector = injector,
    children = children
) {
    /**
     * State is exposed as a map by converting it to its RD form first.
     */
    override fun MediaPickerViewState.toMap(): Map<String, Any?> = toRD().toMap()


    companion object {
        fun newInstance(
            viewsScopeInjector: DirectDI,
            info: ViewControllerInfo
        ): MediaPickerViewController {
            val id = info.id
            val configs =
                JSON.parse(MediaPickerConfigsSerializable.serializer(), info.getConfigs())
                    .toMediaPickerConfigs()

            // The picker module built from this id and configs is combined with the views-scope
            // injector, and the controller itself is resolved from the result.
            val injector = MediasPickerModule(id, configs).module.extend(viewsScopeInjector)
            return injector.instance()
        }
    }
}
