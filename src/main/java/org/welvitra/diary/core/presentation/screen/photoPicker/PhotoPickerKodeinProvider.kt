/*
 * Builds the dependency container for the photo picker screen. It is a direct Kodein injector that
 * inherits every binding of the views-scope injector and adds the recent photos picker module for
 * this view id. On top of those it binds the picker's view state, coordinator and both view
 * controllers as singletons. The coordinator and its event and result composers all resolve
 * PhotoPickerViewState from this one container, so they share a single state object, created
 * lazily on first lookup.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.welvitra.diary.core.presentation.screen.recentPhotosPicker.RecentPhotosPickerKodeinModuleProvider
import org.welvitra.diary.core.presentation.screen.recentPhotosPicker.RecentPhotosPickerViewController
import org.kodein.di.DirectDI
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton

/**
 * Because this is a data class, equality and copy cover only the five constructor values, and the
 * kodein container is built again for every new instance, copies included.
 */
data class PhotoPickerKodeinProvider(
        val info: ViewInfo,
        val viewsScopeInjector: DirectDI,
        val container: Item<HasPhoto>?,
        val groupId: Int?,
        val singlePhoto: Boolean
)  {
    /**
     * Bindings not made here, such as the repositories, helpers and recent photos coordinator,
     * must come from the extended injector or the imported module. Both controllers receive this
     * container as their injector. The parent controller maps the generated RecentPhotosPicker
     * child id to the same child controller singleton.
     */
    val kodein = DI.direct(init = {
        extend(viewsScopeInjector)

        import(RecentPhotosPickerKodeinModuleProvider(info.viewId, singlePhoto).kodeinModule)

        bind<PhotoPickerViewState>() with singleton { PhotoPickerViewState(
                container = this@PhotoPickerKodeinProvider.container,
                groupId = groupId,
                mode = PhotoPickerMode.Multiple,
                singlePhoto = singlePhoto
        ) }

        bind<PhotoPickerCoordinator>() with singleton { PhotoPickerCoordinator(
                container = this@PhotoPickerKodeinProvider.container,
                repositories = instance(),
                permissionHelper = instance(),
                recentPhotosPickerCoordinator = instance(),
                viewState = instance(),
                eventComposer = PhotoPickerEventComposer(
                        viewState = instance(),
                        permissionHelper = instance(),
                        repositories = instance(),
                        photoFileHelper = instance()
                ),
                resultComposer = PhotoPickerResultComposer(
                        viewState = instance()
                )
        ) }

        bind<RecentPhotosPickerViewController>() with singleton { RecentPhotosPickerViewController(
                parentScreenId = info.viewId,
                injector = directDI
        ) }

        bind<PhotoPickerViewController>() with singleton { PhotoPickerViewController(
                viewId = info.viewId,
                children = hashMapOf(info.generateChildViewIdOfType("RecentPhotosPicker") to instance<RecentPhotosPickerViewController>()),
                injector = directDI
        ) }
    })
}
