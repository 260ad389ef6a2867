/*
 * Maps each recent-medias event to the use cases that handle it. A media load goes to the
 * environment fetch, which uses the view state's photoOnly flag. The permission check goes to the
 * user use case. Selection and clearing only wrap a result to be emitted.
 */
package org.welvitra.diary.core.presentation.screen.recentMedias

import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.RecentMediasProvider
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.HandleByCoordinator
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase

class RecentMediasEventComposer(
        val viewState: RecentMediasViewState,
        val recentMediasProvider: RecentMediasProvider,
        val permissionHelper: PermissionHelper
) : EventComposer<RecentMediasEvent> {
    override fun toUseCase(event: RecentMediasEvent): List<UseCase> {
        return when (event) {
            is LoadMoreEvent -> listOf(HandleByCoordinator)
            is LoadRecentMediasEvent -> listOf(EnvironmentUseCase.GetRecentMedias(recentMediasProvider, event.limit, permissionHelper, viewState.photoOnly))
            is SelectPhotoEvent -> listOf(JustResult(ToAddPhotoToSelected(event.devicePhotoId)))
            is DeselectPhotoEvent -> listOf(JustResult(ToRemovePhotoFromSelected(event.devicePhotoId)))
            is ClearAllEvent -> listOf(JustResult(ToClearAll()))
            is CheckStoragePermissionEvent -> listOf(UserUseCase.CheckStoragePermission(permissionHelper))
        }
    }

}
