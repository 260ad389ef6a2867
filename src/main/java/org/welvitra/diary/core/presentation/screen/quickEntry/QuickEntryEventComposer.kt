/*
 * Maps quick entry events to the use cases that carry them out. Only CheckStoragePermissionEvent
 * yields work: a single CheckStoragePermission use case built with the injected permission helper.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.RecentMediasProvider
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class QuickEntryEventComposer(
        val viewState: QuickEntryViewState,
        val repositories: Repositories,
        val provider: RecentMediasProvider,
        val permissionHelper: PermissionHelper
) : EventComposer<QuickEntryEvent> {

    /**
     * Unhandled events get an empty list rather than null, so callers simply have nothing to run.
     */
    override fun toUseCase(event: QuickEntryEvent): List<UseCase> {
        return when(event) {
            CheckStoragePermissionEvent -> listOf(UserUseCase.CheckStoragePermission(permissionHelper))
            // Events of older versions of this screen that nothing fires any more.
            else -> emptyList()
        }
    }
}
