/*
 * Turns platform actions aimed at this photo picker view into screen events. newInstance reads
 * container, groupId and singlePhoto from the view params and gets the controller from a
 * PhotoPickerKodeinProvider container. When the controller is built, it subscribes to platform
 * actions for its viewId. A pick-from-device action sends a PickPhotos request, and a take-photo
 * action sends a TakePhoto request. Only success results of the matching kind go on, as
 * AddPhotosFromGalleryEvent or TakePhotoSuccessEvent. Auto-dispose owns the outer subscription,
 * and state reaches the view through toRD().toMap().
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

import app.ixbetro.ixbetro.architecture.PlatformAction
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.filter
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.di.AppHelper
import org.welvitra.diary.core.component.platform.PlatformRequest
import org.welvitra.diary.core.component.platform.PlatformRequestHandler
import org.welvitra.diary.core.component.platform.PlatformRequestResult
import org.welvitra.diary.core.data.PhotoInfo
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.presentation.communication.ViewInfo
import app.ixbetro.ixbetro.communication.getBoolean
import app.ixbetro.ixbetro.communication.getIntNullable
import app.ixbetro.ixbetro.communication.getItem
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.Communication
import java.io.FileNotFoundException
import presentation.communication.ViewControllerId

/**
 * The children map is re-keyed by each child's own id, so the keys passed in are ignored; if two
 * children share an id, the later one wins.
 */
class PhotoPickerViewController(
        viewId: String,
        children: Map<String, ViewController<*, *>>,
        injector: DirectDI
) : BaseKodeinViewController<PhotoPickerViewState, PhotoPickerCoordinator, PhotoPickerEvent>(injector.instance(), injector.instance(), injector, children.mapKeys { it.value.id }) {
    // The id pairs the fixed "PhotoPicker" type with the viewId, so two pickers with different
    // viewIds have different ids.
    override val id = ViewControllerId("PhotoPicker", viewId)

    companion object {
        // groupId may be absent and then stays null, while container and singlePhoto are read as
        // given; the controller comes from the provider's container, not from a direct constructor
        // call.
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewInfo): PhotoPickerViewController {
            return PhotoPickerKodeinProvider(
                    info = info,
                    viewsScopeInjector = viewsScopeInjector,
                    container = info.params.getItem("container"),
                    groupId = info.params.getIntNullable("groupId"),
                    singlePhoto = info.params.getBoolean("singlePhoto")
            ).kodein.instance()
        }
    }

    val viewId: String = viewId

    // Resolved from the injector on every access, not stored.
    private val platformRequestHandler: PlatformRequestHandler
        get() = injector.instance()

    init {
        // Only actions published for this viewId arrive here, and addToAutoDispose ends the
        // subscription when the controller is disposed.
        addToAutoDispose(AppHelper.injectorProvider.kodein.instance<Communication>().platformActionOf(viewId).subscribeThreadLocal {
            when (it) {
                is PlatformAction.PickPhotosFromDevice -> {
                    // filter turns the result into a Maybe, so any result other than
                    // Success.PickPhotos completes without firing an event.
                    platformRequestHandler.request(PlatformRequest.PickPhotos)
                            .filter { it is PlatformRequestResult.Success.PickPhotos }
                            .map { it as PlatformRequestResult.Success.PickPhotos }
                            .subscribeThreadLocal { result ->
                        try {
                            // Files with unsupported extensions are dropped, so the event may
                            // carry an empty list. A file that cannot be opened is logged and
                            // skipped; the rest of the batch is still added.
                            fireEvent(AddPhotosFromGalleryEvent(result.fileProviders.map { PhotoInfo(it) }.filter {
                                try {
                                    // Reading the extension can throw FileNotFoundException for
                                    // one file; catching it here keeps that file out instead of
                                    // aborting the whole list.
                                    it.fileExtension in PhotoModel.supportedExtensions
                                } catch (e: FileNotFoundException) {
                                    loge { "PhotoPickerViewController file not found: ${e.message}" }
                                    false
                                }
                            }))
                        } catch (e: FileNotFoundException) {
                            // Reached only when FileNotFoundException comes from outside the
                            // per-file check, and then no event is fired for the batch.
                            loge { "PhotoPickerViewController file not found: " }
                        }
                    }
                }
                is PlatformAction.TakeNewPhoto -> {
                    // Every take asks for the cache file under the same name, so each new photo is
                    // requested at that one path.
                    platformRequestHandler.request(PlatformRequest.TakePhoto(DI.environment.getCacheFile("takeOrPickPhotoResultFileName")))
                            .filter { it is PlatformRequestResult.Success.TakePhoto }
                            .map { it as PlatformRequestResult.Success.TakePhoto }
                            .subscribeThreadLocal { result ->
                        fireEvent(TakePhotoSuccessEvent(PhotoInfo(result.fileProvider)))
                    }
                }
            }
        })
    }

    // The state is turned into its toRD() form before it becomes a key/value map.
    override fun PhotoPickerViewState.toMap(): Map<String, Any?> = toRD().toMap()
}
