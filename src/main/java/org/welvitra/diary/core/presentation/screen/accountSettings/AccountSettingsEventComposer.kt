/*
 * Turns account settings events into the use cases that carry them out. Most events become one
 * UserUseCase built from the injected repositories, DAO, OS or backend, while the mobile upload
 * toggle changes preferences during the mapping itself and returns a no-op. Sync and unmatched
 * events give an empty list, so nothing runs.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

import component.backend.Backend
import component.platform.OS
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.wifiUploadOnly
import org.welvitra.diary.core.component.architecture.DoNothingUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.UserDAO

class AccountSettingsEventComposer(val viewState: AccountSettingsViewState, val userDAO: UserDAO,
                                   val repositories: Repositories, val preferences: Preferences, val os: OS, val backend: Backend) : EventComposer<AccountSettingsEvent> {

    /**
     * This mapping has a side effect: each call with a ToggleMobileUploadEvent flips the
     * preference, so wifiUploadOnly true becomes false after one call and true again after a
     * second.
     */
    override fun toUseCase(event: AccountSettingsEvent): List<UseCase> {
        return when (event) {
            is LoadInfoEvent -> listOf(UserUseCase.LoadInfo(repositories))
            is ToggleMobileUploadEvent -> listOf(
                    editPreference { it.wifiUploadOnly = !it.wifiUploadOnly }
            )
            SyncAllEvent -> emptyList()
            is StartAccountDeletionEmailEvent -> listOf(UserUseCase.StartAccountDeletionEmail(os, repositories))
            is DeleteAccountFromBackendEvent -> listOf(UserUseCase.DeleteNewAccountFromBackend(backend, repositories))
            is UpdateDisplayNameEvent -> listOf(UserUseCase.UpdateDisplayName(event.name, userDAO, repositories))
            is UpdateAvatarEvent -> listOf(UserUseCase.UpdateAvatar(event.jiFileId, userDAO, repositories))
            // Events of older versions of this screen that nothing fires any more.
            else -> emptyList()
        }
    }

    // Applies the edit to the preferences right away; nothing is left for a use case to do.
    private fun editPreference(edit: (Preferences) -> Unit): UseCase {
        // Runs on the shared preferences before returning, so the change holds even if the
        // returned use case never executes.
        edit(preferences)
        return DoNothingUseCase
    }
}
