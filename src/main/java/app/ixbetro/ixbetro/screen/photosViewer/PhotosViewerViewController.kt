/*
 * Creates the photo viewer controller and links its state and events to the UI. newInstance reads
 * the screen parameters from ViewControllerInfo, builds a provider and takes the controller out of
 * that provider's container. State goes out as a map built through render data, and incoming UI
 * events are turned into typed events by the strings helper.
 */
package app.ixbetro.ixbetro.screen.photosViewer

import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getIntNullable
import app.ixbetro.ixbetro.communication.getListNullable
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.presentation.screen.photosViewer.PhotosViewerCoordinator
import org.welvitra.diary.appcore.presentation.screen.photosViewer.PhotosViewerEvent
import org.welvitra.diary.appcore.presentation.screen.photosViewer.PhotosViewerStringsHelper
import org.welvitra.diary.appcore.presentation.screen.photosViewer.PhotosViewerViewState
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class PhotosViewerViewController(
    viewId: String,
    injector: DirectDI
) : BaseKodeinViewController<PhotosViewerViewState, PhotosViewerCoordinator, PhotosViewerEvent>(injector.instance(), injector.instance(), injector) {

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): PhotosViewerViewController {
            val groupId = info.viewId
            val items = info.getItem<HasPhoto>("container")
            // When startAt is absent, the viewer starts at index 0.
            val startAt = info.params.getIntNullable("startAt") ?: 0
            val groupName = info.params.getIntNullable("groupId")
            // When files is absent, the list is empty, so the view state receives false as its
            // first argument.
            val files = info.params.getListNullable("files")?: listOf<Map<String, Any>>()
            // Every call builds a new container, so controllers made by separate calls never share
            // state.
            return PhotosViewerKodeinProvider(groupId, viewsScopeInjector, items, startAt, groupName, files.map { MapToObject.toFile(it)} ).kodein.instance()
        }
    }

    override val viewId: String = viewId

    /**
     * The state is first converted to render data, and only that render data is turned into a map.
     */
    override fun PhotosViewerViewState.toMap(): Map<String, Any?> = toRD().toMap()
    override fun convertToEvent(uiEvent: UIEvent): PhotosViewerEvent = PhotosViewerStringsHelper.toEvent(uiEvent)
}
