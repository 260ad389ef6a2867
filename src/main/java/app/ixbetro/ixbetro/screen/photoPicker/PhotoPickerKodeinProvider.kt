/*
 * Builds a direct Kodein graph for the photo picker screen on top of the views-scope injector and
 * the recent-photos picker module. Within this graph the view state, the coordinator and both view
 * controllers are bound as singletons. The photo picker controller takes the recent-photos
 * controller from the same graph, so both controllers share one instance.
 */
package app.ixbetro.ixbetro.screen.photoPicker

import app.ixbetro.ixbetro.di.RecentPhotosPickerKodeinModuleProvider
import app.ixbetro.ixbetro.screen.recentPhotosPicker.RecentPhotosPickerViewController
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.presentation.feature.photoPicker.PhotoPickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.photoPicker.PhotoPickerEventComposer
import org.welvitra.diary.appcore.presentation.feature.photoPicker.PhotoPickerMode
import org.welvitra.diary.appcore.presentation.feature.photoPicker.PhotoPickerResultComposer
import org.welvitra.diary.appcore.presentation.feature.photoPicker.PhotoPickerViewState
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

data class PhotoPickerKodeinProvider(
    val viewId: String,
    val viewsScopeInjector: DirectDI,
    val container: Item<HasPhoto>?,
    val groupId: Int?,
    val singlePhoto: Boolean
){
    /**
     * The graph is built when the provider is constructed, so every provider object has its own
     * graph and its own singletons.
     */
    val kodein = org.kodein.di.DI.direct {
        // Extending makes the views-scope bindings resolvable here; they supply the untyped
        // instance() arguments below.
        extend(viewsScopeInjector)
        import(RecentPhotosPickerKodeinModuleProvider(viewId, singlePhoto).kodeinModule)

        bind<PhotoPickerViewState>() with singleton {
            // The mode is fixed to Multiple; singlePhoto is passed to the view state as a separate
            // argument.
            PhotoPickerViewState(this@PhotoPickerKodeinProvider.container, groupId, PhotoPickerMode.Multiple, singlePhoto)
        }
        bind<PhotoPickerCoordinator>() with singleton {
            // The this@ qualifier takes container from the provider, not from the DI builder
            // scope; each instance() is resolved by its expected type.
            PhotoPickerCoordinator(
                    this@PhotoPickerKodeinProvider.container,
                    instance(), instance(), instance(), instance(),
                    PhotoPickerEventComposer(instance(), instance(), instance(), instance(), instance()),
                    PhotoPickerResultComposer(instance())
            )
        }

        // Both controllers receive this graph's directDI, so their own lookups reach the
        // singletons bound here.
        bind<RecentPhotosPickerViewController>() with singleton { RecentPhotosPickerViewController(viewId, directDI) }
        bind<PhotoPickerViewController>() with singleton { PhotoPickerViewController(viewId, instance<RecentPhotosPickerViewController>(), directDI) }
    }
}
