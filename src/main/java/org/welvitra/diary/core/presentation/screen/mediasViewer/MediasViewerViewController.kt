/*
 * Builds the medias viewer controller from serialized screen info. It parses the configs, builds a
 * dependency module for this id and configs, and layers that module over the views-scope injector.
 * The controller itself is then resolved from that combined injector.
 */
package org.welvitra.diary.core.presentation.screen.mediasViewer

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import serializable.MediasViewerConfigsSerializable

import utils.extend

class MediasViewerViewController (override val id: ViewControllerId, injector: DirectDI) :
    BaseKodeinViewController<MediasViewerViewState, MediasViewerCoordinator, MediasViewerEvent>(injector.instance(), injector.instance(), injector) {
    /**
     * The view state is exposed as a map through its toRD() representation.
     */
    override fun MediasViewerViewState.toMap(): Map<String, Any?> = toRD().toMap()
    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): MediasViewerViewController {
            val id = info.id
            // A configs payload that does not fit MediasViewerConfigsSerializable fails here,
            // before any injector is built.
            val configs = parse(
                MediasViewerConfigsSerializable.serializer(),
                info.getConfigs()
            ).toMediasViewerConfigs()
            val injector = PhotosViewerModule(id, configs).module.extend(
                viewsScopeInjector
            )
            // Resolving from the extended injector lets the controller's dependencies see the id
            // and configs bound by the module.
            return injector.instance()
        }
    }
}
