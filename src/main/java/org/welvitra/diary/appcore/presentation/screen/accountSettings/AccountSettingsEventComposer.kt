/*
 * Translates account settings events into use cases. Loading preferences and a failed
 * reauthentication only emit a fixed result through JustResult. Toggling mobile upload edits
 * preferences on the spot and returns a do-nothing use case. Setting a password, directly or after
 * reauthentication, builds a SetPassword use case with the password setter. SyncAllEvent yields an
 * empty list because the coordinator acts on it.
 */
package org.welvitra.diary.appcore.presentation.screen.accountSettings

import org.welvitra.diary.appcore.architecture.DoNothingUseCase
import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.core.component.PasswordSetter
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.core.component.wifiUploadOnly
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.EncryptionHelper
import org.welvitra.diary.core.data.repository.UserDAO

@Suppress("UnnecessaryVariable", "UNUSED_VARIABLE")
class AccountSettingsEventComposer(
        val viewState: AccountSettingsViewState,
        val firebase: PasswordSetter,
        val userDAO: UserDAO,
        val encryptionHelper: EncryptionHelper,
        val repositories: Repositories,
        val preferenceEditor: Preferences
): EventComposer<AccountSettingsEvent> {


    /**
     * The edit runs at once while composing, not when the returned use case executes.
     */
    private fun editPreference(edit: (Preferences) -> Unit): UseCase {
        edit(preferenceEditor)
        return DoNothingUseCase
    }

    override fun toUseCase(event: AccountSettingsEvent): List<UseCase> {
        return when(event) {
            is LoadPreferencesEvent -> listOf(JustResult(ToLoadPreferences))
            is ToggleMobileUploadEvent -> listOf(editPreference { it.wifiUploadOnly = !it.wifiUploadOnly })
            is SetPasswordEvent -> {
                val password = event.password
                listOf(UserUseCase.SetPassword(password, firebase))
            }
            is ReauthenticateSuccessEvent -> {
                // Needs viewState.password to be set; !! throws NullPointerException if it is
                // null.
                val password = viewState.password!!
                listOf(UserUseCase.SetPassword(password, firebase))
            }
            is ReauthenticateFailedEvent -> listOf(JustResult(FailedToSetPassword))
            is SyncAllEvent -> listOf()
            }
    }
}
