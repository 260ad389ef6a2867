/*
 * Turns an AccountSettingsEvent into a JSON string and a type name, matching what
 * AccountSettingsEventParser reads from a UIEvent's jsonString parameter and name. Both functions
 * accept the same four data-carrying types and throw for the rest, including SyncAllEvent,
 * ToggleMobileUploadEvent and LoadInfoEvent.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.accountSettings.AccountSettingsEvent
import org.welvitra.diary.core.presentation.screen.accountSettings.DeleteAccountFromBackendEvent
import org.welvitra.diary.core.presentation.screen.accountSettings.StartAccountDeletionEmailEvent
import org.welvitra.diary.core.presentation.screen.accountSettings.UpdateAvatarEvent
import org.welvitra.diary.core.presentation.screen.accountSettings.UpdateDisplayNameEvent

/**
 * The inner three-argument stringify calls resolve to the imported core.component function, not to
 * this extension, so there is no recursion; each is-check smart-casts this so that its own
 * serializer applies.
 */
public fun AccountSettingsEvent.stringify(): String {
    return when {
        this is StartAccountDeletionEmailEvent -> stringify(JSON, StartAccountDeletionEmailEvent.serializer(), this)
        this is DeleteAccountFromBackendEvent -> stringify(JSON, DeleteAccountFromBackendEvent.serializer(), this)
        this is UpdateDisplayNameEvent -> stringify(JSON, UpdateDisplayNameEvent.serializer(), this)
        this is UpdateAvatarEvent -> stringify(JSON, UpdateAvatarEvent.serializer(), this)
        else -> throw IllegalArgumentException(
                             "event is not serializable: ${this}"
                         )
    }
}
/**
 * Example: an UpdateAvatarEvent yields "UpdateAvatarEvent", the exact label toEvent switches on to
 * pick UpdateAvatarEvent.serializer().
 */
public fun AccountSettingsEvent.getName():String {
    return when {
        this is StartAccountDeletionEmailEvent -> "StartAccountDeletionEmailEvent"
        this is DeleteAccountFromBackendEvent -> "DeleteAccountFromBackendEvent"
        this is UpdateDisplayNameEvent -> "UpdateDisplayNameEvent"
        this is UpdateAvatarEvent -> "UpdateAvatarEvent"
        else -> throw IllegalArgumentException(
                              "event is not serializable: ${this}"
                          )
    }
}
