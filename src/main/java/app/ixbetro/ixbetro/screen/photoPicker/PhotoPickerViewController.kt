/*
 * Connects the photo picker screen to the platform's gallery and camera. UI events become
 * PhotoPickerEvent values, view state is flattened into a map for rendering, and platform actions
 * aimed at this view are turned into gallery or camera requests. Results coming back from the
 * platform request handler are wrapped as PhotoInfo and fired as events. The camera flow depends
 * on call order: the TakeNewPhoto action stores the target file before the request, and the
 * TakePhoto result reads that same file back.
 */
package app.ixbetro.ixbetro.screen.photoPicker

import app.ixbetro.ixbetro.architecture.PlatformAction
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getBoolean
import app.ixbetro.ixbetro.communication.getIntNullable
import app.ixbetro.ixbetro.communication.getItem
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.recentPhotosPicker.RecentPhotosPickerViewController
import com.badoo.reaktive.single.subscribe
import java.io.File
import java.io.FileNotFoundException
import org.welvitra.diary.appcore.presentation.feature.photoPicker.AddPhotosFromGalleryEvent
import org.welvitra.diary.appcore.presentation.feature.photoPicker.PhotoPickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.photoPicker.PhotoPickerEvent
import org.welvitra.diary.appcore.presentation.feature.photoPicker.PhotoPickerStringsHelper
import org.welvitra.diary.appcore.presentation.feature.photoPicker.PhotoPickerViewState
import org.welvitra.diary.appcore.presentation.feature.photoPicker.TakePhotoSuccessEvent
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.platform.PlatformRequest
import org.welvitra.diary.core.component.platform.PlatformRequestHandler
import org.welvitra.diary.core.component.platform.PlatformRequestResult
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.data.PhotoInfo
import org.welvitra.diary.core.data.SimpleFileProvider
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class PhotoPickerViewController(
        override val viewId: String,
        val recentPhotosPickerViewController: RecentPhotosPickerViewController,
        injector: DirectDI
) : BaseKodeinViewController<PhotoPickerViewState, PhotoPickerCoordinator, PhotoPickerEvent>(injector.instance(), injector.instance(), injector) {

    /**
     * Resolved from the injector on every access, not cached in a field.
     */
    private val platformRequestHandler: PlatformRequestHandler
        get() = this.injector.instance()

    // File the camera writes into while a photo is being taken
    private var tempTakingPhotoFile: File? = null

    override fun convertToEvent(uiEvent: UIEvent): PhotoPickerEvent {
        // Mapping of raw UI events is delegated entirely to the shared strings helper.
        return PhotoPickerStringsHelper.toEvent(uiEvent)
    }

    override fun PhotoPickerViewState.toMap(): Map<String, Any?> {
        // State is first converted to render data, then to a plain map by the generated extension.
        return toRD().toMap()
    }



    /**
     * All three subscriptions go to auto-dispose, so they last only as long as this controller.
     */
    init {
        addToAutoDispose(
                platformRequestHandler.resultOf(PlatformRequestResult.PickPhotos::class).subscribe {
                    val fileProviders = it.fileProviders
                    // Keeps only files whose extension is in the supported list, so with jpg
                    // supported and txt not, [a.jpg, b.txt] leaves just a.jpg; a
                    // FileNotFoundException while reading the extension drops that file instead of
                    // failing the batch.
                    val photoInfos = fileProviders.map { PhotoInfo(it) }.filter {
                        try { PhotoModel.supportedExtensions.contains(it.fileExtension) } catch (e: FileNotFoundException) { false }
                    }
                    // Fired even when filtering leaves the list empty.
                    fireEvent(AddPhotosFromGalleryEvent(photoInfos))
                },
                platformRequestHandler.resultOf(PlatformRequestResult.TakePhoto::class).subscribeThreadLocal {
                    // Relies on tempTakingPhotoFile having been set by the TakeNewPhoto branch
                    // below; if it is still null, the non-null assertion throws.
                    fireEvent(TakePhotoSuccessEvent(PhotoInfo(SimpleFileProvider(tempTakingPhotoFile!!))))
                },
                communication.platformActionOf(viewId).subscribeThreadLocal {
                    when(it) {
                        is PlatformAction.PickPhotosFromDevice -> {
                            platformRequestHandler.request(PlatformRequest.PickPhotos)
                        }
                        is PlatformAction.TakeNewPhoto -> {
                            // The file name embeds the current time, so successive photos do not
                            // share a name.
                            tempTakingPhotoFile = injector.instance<Environment>().getPhotoFileUnchecked("photo_journal_${currentTime()}.jpg")
                            platformRequestHandler.request(PlatformRequest.TakePhoto(tempTakingPhotoFile!!))
                        }
                    }
                }
        )
    }


    companion object {
        /**
         * Builds a DI provider from the view id, the parent injector and the view params
         * (container, optional groupId, singlePhoto flag), then resolves the controller from that
         * provider's container.
         */
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): PhotoPickerViewController {
            val provider = PhotoPickerKodeinProvider(info.viewId, viewsScopeInjector, info.params.getItem("container"), info.params.getIntNullable("groupId"), info.params.getBoolean("singlePhoto"))
            val injector = provider.kodein
            return injector.instance()
        }
    }
}
