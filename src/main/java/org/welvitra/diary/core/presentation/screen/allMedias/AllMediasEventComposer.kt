/*
 * Maps each all-media event to the use cases that handle it. A query becomes a lookup of
 * not-synced original assets, built on the repositories and environment. The Wi-Fi-only toggle
 * becomes a use case built on the preferences.
 */
package org.welvitra.diary.core.presentation.screen.allMedias

import org.welvitra.diary.appcore.business.useCase.JIFileUseCase
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import presentation.screen.allMedias.AllMediasUseCase

class AllMediasEventComposer(val viewState: AllMediasViewState,
                             val repositories: Repositories,
                             val processKeeper: ProcessKeeper,
                             val environment: Environment,
                             val preferences: Preferences
) : EventComposer<AllMediasEvent> {
    override fun toUseCase(event: AllMediasEvent): List<UseCase> {
        // The when has no else branch, so every new AllMediasEvent subtype needs a case here. Each
        // current case yields a single-item list.
        return when (event) {
            is QueryEvent -> listOf(JIFileUseCase.GetNotSyncedOriginalAssets(repositories, environment))
            is ToggleAutoBackupOnWifiOnlyEvent -> listOf(AllMediasUseCase.ToggleAutoBackupOnWifiOnly(preferences))
        }
    }
}
