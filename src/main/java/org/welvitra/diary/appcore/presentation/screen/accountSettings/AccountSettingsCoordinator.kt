/*
 * Runs the account settings screen. On creation it loads preferences, and it reloads them whenever
 * the preference editor reports a change. It handles SyncAllEvent itself by asking the user
 * coordinator to sync and firing SyncAllStarted; the event composer maps that event to no use
 * cases. Other events go through the event composer and result composer.
 */
package org.welvitra.diary.appcore.presentation.screen.accountSettings

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.business.user.UserCoordinator
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

@Suppress("UnnecessaryVariable", "UNUSED_VARIABLE")
class AccountSettingsCoordinator (
        val userCoordinator: UserCoordinator,
        repositories: Repositories,
        val preferenceEditor: PreferenceEditor,
        viewState: AccountSettingsViewState,
        eventComposer: AccountSettingsEventComposer,
        resultComposer: AccountSettingsResultComposer

) : BaseCoordinator<AccountSettingsViewState, AccountSettingsEvent, AccountSettingsEventComposer>("AccountSettings", viewState, eventComposer, resultComposer){

    init {
        startEventEmission()

        fireEvent(LoadPreferencesEvent)

        // The subscription is disposed with the coordinator, so each later preference change fires
        // a reload only while the screen exists.
        disposeOnDestroy(preferenceEditor.onChangeObservable().subscribeThreadLocal {
            fireEvent(LoadPreferencesEvent)
        })

        listenToEvent {
            when(it) {
                is SyncAllEvent -> {
                    userCoordinator.requestSyncAll()
                    // Fired right after the request, without waiting for the sync to finish.
                    fireResult(SyncAllStarted)
                }
                else -> {}
            }
        }
    }

}
