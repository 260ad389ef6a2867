/*
 * Coordinator for account settings that reloads its info whenever preferences or user info change
 * and starts a full sync on request. At construction it starts event emission, subscribes to the
 * global EventBus in its coordinator scope, and handles SyncAllEvent by flagging a forced
 * reupload, asking UserCoordinator to sync everything and firing SyncAllStarted.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.PreferencesUpdated
import org.welvitra.diary.core.component.UserInfoUpdated
import org.welvitra.diary.core.component.setNeedForceReupload
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator

class AccountSettingsCoordinator(
    val userCoordinator: UserCoordinator,
    repositories: Repositories,
    val preferences: Preferences,
    viewState: AccountSettingsViewState,
    eventComposer: AccountSettingsEventComposer,
    resultComposer: AccountSettingsResultComposer
): BaseCoordinator<AccountSettingsViewState, AccountSettingsEvent, AccountSettingsEventComposer>(
    "AccountSettings",
    viewState,
    eventComposer,
    resultComposer
) {
    init {
        startEventEmission()
        // Updates arriving within 200 ms collapse into one LoadInfoEvent, while the onStart
        // emission sits after debounce, so the first load fires at once on subscription.
        EventBus.onEventFlow().filter {
            it is PreferencesUpdated || it is UserInfoUpdated
        }.debounce(200)
            .onStart<Any> { emit(Unit) }
            .onEach {
                fireEvent(LoadInfoEvent)
            }.launchIn(coordinatorScope)

        listenToEvent {
            when (it) {
                is SyncAllEvent -> {
                    // Set before requestSyncAll, so the flag is already stored when the sync is
                    // asked for.
                    preferences.setNeedForceReupload(true)
                    userCoordinator.requestSyncAll()
                    fireResult(SyncAllStarted)
                }
                else -> {}
            }
        }
    }
}
