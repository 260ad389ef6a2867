/*
 * Maps each picker event to the use cases that handle it. Only loading photos does real work,
 * through the environment use case with the photo provider and permission helper. Select, deselect
 * and clear-all are wrapped in JustResult, so they go straight to the result composer as results.
 */
package org.welvitra.diary.core.presentation.screen.recentPhotosPicker

import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.RecentPhotosProvider
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase

class RecentPhotosPickerEventComposer(
        val recentPhotosProvider: RecentPhotosProvider,
        val permissionHelper: PermissionHelper

): EventComposer<RecentPhotosPickerEvent> {
    /**
     * Every branch returns a one-element list, and a new event subclass will not compile until it
     * gets a branch here.
     */
    override fun toUseCase(event: RecentPhotosPickerEvent): List<UseCase> {
        return when (event) {
            is LoadRecentPhotosEvent -> listOf(
                    EnvironmentUseCase.GetRecentPhotos(recentPhotosProvider, permissionHelper))

            is SelectPhotoEvent -> listOf(JustResult(ToAddPhotoToSelected(event.photo)))

            is DeselectPhotoEvent -> listOf(JustResult(ToRemovePhotoFromSelected(event.photo)))

            is ClearAllEvent -> listOf(JustResult(ToClearAll()))
        }
    }
}
