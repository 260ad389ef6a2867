/*
 * Drives the quick entry screen under the name "QuickEntry": on construction it fires a storage
 * permission check, and when that check reports the permission as granted it asks the recent
 * medias coordinator to load its medias.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.presentation.screen.recentMedias.RecentMediasCoordinator

class QuickEntryCoordinator(
        recentMedias: RecentMediasCoordinator,
        viewState: QuickEntryViewState,
        eventComposer: QuickEntryEventComposer,
        resultComposer: QuickEntryResultComposer
) : BaseCoordinator<QuickEntryViewState, QuickEntryEvent, QuickEntryEventComposer>(
        "QuickEntry",
        viewState,
        eventComposer,
        resultComposer
) {
    init {
        startEventEmission()
        fireEvent(CheckStoragePermissionEvent)

        // Only a Success result with hasPermission true starts loading; any other result,
        // including a denied Success, leaves recent medias unloaded and nothing is retried here.
        listenToResult {
            if (it is UserUseCase.CheckStoragePermission.Success) {
                if (it.hasPermission) {
                    recentMedias.loadRecentMedias()
                }
            }
        }
    }
}
