/*
 * Three UI use cases over Preferences, each returning a Flow from useCaseFlow and passing its own
 * Error constructor as the function that turns a Throwable into a result. SetupPreferences
 * prepares the store and reads identity, EditPreferences applies a caller's edit and may announce
 * it on the EventBus, and SwitchTheme writes the theme mode.
 */
package business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import component.auth.SignInProvider

import entity.support.ThemeMode

import kotlinx.coroutines.flow.Flow

import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.PreferencesUpdated
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UIUseCase
import org.welvitra.diary.core.component.getSignInProvider
import org.welvitra.diary.core.component.themeMode
import org.welvitra.diary.core.component.userUID

class AppUseCase {

    class SetupPreferences(
            val preferences: Preferences
    ) : UIUseCase() {
        class Success(val uid: String?, val signInProvider: SignInProvider?, val preferences: Preferences): SuccessResult
        class Error(error:Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                // setup() runs before any read, so userUID and the provider lookup both see the
                // prepared store.
                preferences.setup()
                val uid = preferences.userUID
                // With no uid the provider lookup is skipped, and Success carries null for both
                // uid and signInProvider.
                val signInProvider = uid?.let {
                    preferences.getSignInProvider(uid)
                }
                Success(uid, signInProvider, preferences)
            }
        }
    }

    class EditPreferences(
            val preferences: Preferences,
            val notifyUpdated: Boolean = true,
            val event: Event? = null,
            val edit: (Preferences) -> List<String>
    ) : UIUseCase() {
        class Success(val event: Event?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                val changedKeys = edit(preferences)
                // With notifyUpdated = false the edit still applies but nothing is fired; the
                // optional event is returned in Success either way.
                if (notifyUpdated) {
                    EventBus.fire(PreferencesUpdated(changedKeys))
                }
                Success(event)
            }
        }
    }

    class SwitchTheme(
            val themeMode: ThemeMode,
            val preferences: Preferences
    ) : UIUseCase() {
        class Success(val themeMode: ThemeMode) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(::Error) {
                // The themeMode extension property writes the mode into preferences, and Success
                // echoes the same value back.
                preferences.themeMode = themeMode
                Success(themeMode)
            }
        }
    }
}
