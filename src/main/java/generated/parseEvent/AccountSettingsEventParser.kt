/*
 * Rebuilds an AccountSettingsEvent from a UIEvent, using the event's name to choose the type.
 * Three parameterless events come back as their singletons. The four that carry data are decoded
 * from a JSON string kept in the params map. The names tested here are the same strings that
 * getName in AccountSettingsEventParserKt returns for those four types.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.accountSettings.AccountSettingsEvent
import org.welvitra.diary.core.presentation.screen.accountSettings.DeleteAccountFromBackendEvent
import org.welvitra.diary.core.presentation.screen.accountSettings.LoadInfoEvent
import org.welvitra.diary.core.presentation.screen.accountSettings.StartAccountDeletionEmailEvent
import org.welvitra.diary.core.presentation.screen.accountSettings.SyncAllEvent
import org.welvitra.diary.core.presentation.screen.accountSettings.ToggleMobileUploadEvent
import org.welvitra.diary.core.presentation.screen.accountSettings.UpdateAvatarEvent
import org.welvitra.diary.core.presentation.screen.accountSettings.UpdateDisplayNameEvent

/**
 * Each branch casts its result to AccountSettingsEvent; the compiler can flag those casts as
 * useless, and this annotation silences that warning for the object.
 */
@Suppress("USELESS_CAST")
object AccountSettingsEventParser {
    /**
     * Decoding uses the shared JSON configuration and the value under the jsonString key. Nothing
     * is caught here, so whatever getStringFromMap or parse raises for a missing key or a payload
     * that does not fit the serializer propagates straight out of toEvent.
     */
    fun toEvent(uiEvent: UIEvent): AccountSettingsEvent {
        return when (uiEvent.name) {
            "SyncAllEvent" -> SyncAllEvent as AccountSettingsEvent
            "ToggleMobileUploadEvent" -> ToggleMobileUploadEvent as AccountSettingsEvent
            "LoadInfoEvent" -> LoadInfoEvent as AccountSettingsEvent
            "UpdateAvatarEvent" -> parse(
                JSON,
                UpdateAvatarEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AccountSettingsEvent
            "DeleteAccountFromBackendEvent" -> parse(
                JSON,
                DeleteAccountFromBackendEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AccountSettingsEvent
            "UpdateDisplayNameEvent" -> parse(
                JSON,
                UpdateDisplayNameEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AccountSettingsEvent
            "StartAccountDeletionEmailEvent" -> parse(
                JSON,
                StartAccountDeletionEmailEvent.serializer(), uiEvent.params.getStringFromMap("jsonString")
            ) as AccountSettingsEvent
            else -> throw IllegalArgumentException("toEvent: no support for $uiEvent")
        }
    }

}
