/*
 * Builds EncryptionEvent values from UIEvents in three ways chosen by name. Events carrying no
 * data are returned as the named object with no params read. CheckPassphraseEvent and
 * SetPassphraseEvent are built from the raw "passphrase" param, and EnableEvent alone is decoded
 * from JSON under "jsonString". Only EnableEvent has a matching branch in
 * EncryptionEventParserKt.kt.
 */
package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.welvitra.diary.core.presentation.communication.getStringFromMap
import org.welvitra.diary.core.presentation.screen.encryption.CheckPassphraseEvent
import org.welvitra.diary.core.presentation.screen.encryption.DecryptAllAndClearAllEncryptionSettingsEvent
import org.welvitra.diary.core.presentation.screen.encryption.DisableEvent
import org.welvitra.diary.core.presentation.screen.encryption.EnableEvent
import org.welvitra.diary.core.presentation.screen.encryption.EncryptAllDataEvent
import org.welvitra.diary.core.presentation.screen.encryption.EncryptionEvent
import org.welvitra.diary.core.presentation.screen.encryption.GetEncryptionInformationEvent
import org.welvitra.diary.core.presentation.screen.encryption.SetPassphraseEvent

object EncryptionEventParser {
    fun toEvent(uiEvent: UIEvent): EncryptionEvent {
        // The "as String" casts throw if "passphrase" is missing or holds another type, so a bad
        // param fails here instead of yielding an event with no passphrase.
        when(uiEvent.name) {
            "GetEncryptionInformationEvent" -> return GetEncryptionInformationEvent
            "CheckPassphraseEvent" -> return CheckPassphraseEvent(uiEvent.params["passphrase"] as String)
            "DecryptAllAndClearAllEncryptionSettingsEvent" -> return DecryptAllAndClearAllEncryptionSettingsEvent
            "DisableEvent" -> return DisableEvent
            "EncryptAllDataEvent" -> return EncryptAllDataEvent
            "EnableEvent" -> return JSON.parse(EnableEvent.serializer(), uiEvent.params.getStringFromMap("jsonString"))
            "SetPassphraseEvent" -> return SetPassphraseEvent(uiEvent.params["passphrase"] as String)
        }
        throw IllegalArgumentException("toEvent: no support for ${uiEvent}")
    }
}
