/*
 * Creates the photos viewer controller from navigation parameters and exposes its state as a map.
 * newInstance reads the container, start index, group and file list from the ViewInfo params. It
 * passes them to PhotosViewerKodeinProvider and resolves the controller from that provider's DI
 * container. The state and coordinator that the base class constructor receives are resolved from
 * the injector.
 */
package org.welvitra.diary.core.presentation.screen.photosViewer

import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.presentation.communication.ViewInfo
import app.ixbetro.ixbetro.communication.getIntNullable
import app.ixbetro.ixbetro.communication.getItem
import app.ixbetro.ixbetro.communication.getListNullable
import org.kodein.type.erased
import org.kodein.di.DirectDI
import org.kodein.di.DirectDIAware
import presentation.communication.ViewControllerId

class PhotosViewerViewController(
        val viewId: String,
        injector: DirectDI
) : BaseKodeinViewController<PhotosViewerViewState, PhotosViewerCoordinator, PhotosViewerEvent>(
        injector.directDI.Instance(erased(PhotosViewerViewState::class.java), null),
        injector.directDI.Instance(erased(PhotosViewerCoordinator::class.java), null),
        injector) {
    override val id = ViewControllerId("PhotosViewer", viewId)
    /**
     * The state is turned into a map in two steps, first through toRD and then through that
     * result's toMap.
     */
    override fun PhotosViewerViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewInfo): PhotosViewerViewController {
            val viewId = info.viewId
            // The "container" param is read through getItem; if that yields null, the raw
            // "containerDirect" entry is cast instead, and if both are absent the container is
            // null.
            val container = info.params.getItem("container") as Item<HasPhoto>? ?: info.params["containerDirect"] as Item<HasPhoto>?
            val startAt = info.params.getIntNullable("startAt") ?: 0
            val groupId = info.params.getIntNullable("groupId")
            // A missing "files" list becomes empty, so MapToObject.toFile then runs on no entries.
            val files = (info.params.getListNullable("files") ?: emptyList()).map { MapToObject.toFile(it) }
            return (PhotosViewerKodeinProvider(viewId, viewsScopeInjector, container, startAt, groupId, files).kodein as DirectDIAware)
                    .directDI.Instance(erased(PhotosViewerViewController::class.java), null)
        }
    }
}
