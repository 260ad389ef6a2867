/*
 * Coordinates the settings screen around the shared base coordinator. On construction it starts
 * event emission and requests a preferences load. It then reloads preferences whenever
 * PreferencesUpdated appears on the global EventBus. After either kind of successful import it
 * asks the user coordinator to sync.
 */
package org.welvitra.diary.core.presentation.screen.settings

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.welvitra.diary.appcore.business.useCase.SettingsUseCase
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.PreferencesUpdated
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator

class SettingsCoordinator(
    userCoordinator: UserCoordinator,
    val preference: Preferences,
    viewState: SettingsViewState,
    eventComposer: SettingsEventComposer,
    resultComposer: SettingsResultComposer
) : BaseCoordinator<SettingsViewState, SettingsEvent, SettingsEventComposer>(
    "Settings",
    viewState,
    eventComposer,
    resultComposer
) {
    init {
        startEventEmission()
        fireResult(ToLoadPreferences)

        // Bound to coordinatorScope, so this listener stops when that scope is cancelled.
        EventBus.onEventFlow()
            .filterIsInstance<PreferencesUpdated>()
            .onEach { fireResult(ToLoadPreferences) }
            .launchIn(coordinatorScope)

        listenToResult {
            when (it) {
                is SettingsUseCase.ImportFromForeignSource.Success -> {
                    userCoordinator.requestSync(null)
                }
                // Matched by equality rather than a type check, since this result is a single
                // value.
                SettingsUseCase.ImportFromNativeData.Success -> {
                    userCoordinator.requestSync(null)
                }
                else -> Unit
            }
        }
    }
}
