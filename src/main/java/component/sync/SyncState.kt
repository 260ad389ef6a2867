/*
 * Models the progress and outcome of a sync as a closed set of states, so a `when` over SyncState
 * can cover every case without an else branch. Syncing subclasses are intermediate stages that
 * carry forward the results already produced, SyncDone holds the final results, and Error lists
 * each failure kind with any details it needs.
 */
package component.sync

import com.soywiz.klock.DateTime
import component.auth.SignInProvider
import operation.sync.OversizedEntityInfo

sealed class SyncState {
    /**
     * Every result slot is nullable, so a finished sync can report any mix of text, asset and
     * external calendar results.
     */
    data class SyncDone(
        val isFirstSyncForNewUser: Boolean,
        val textData: SyncResult.TextData?,
        val asset: SyncResult.Asset?,
        val externalCalendars: SyncResult.ExternalCalendars?,
        val anonymousDataToRestoreWithUid: String?
    ) : SyncState()

    /**
     * Each subclass overrides these open properties with its own constructor properties, so a data
     * subclass's equals and copy cover only the fields it declares.
     */
    sealed class Syncing(
        open val shouldBlockUI: Boolean,
        open val textData: SyncResult.TextData?,
        open val externalCalendars: SyncResult.ExternalCalendars?,
        open val asset: SyncResult.Asset?
    ) : SyncState() {
        /**
         * No stage has produced anything yet, so all three result slots are passed as null.
         */
        data class Starting(override val shouldBlockUI: Boolean) : Syncing(shouldBlockUI, null, null, null)

        // text data
        data class TextDataStarted(val syncAll: Boolean, override val shouldBlockUI: Boolean) : Syncing(
            shouldBlockUI, null, null, null
        )

        data class TextDataProcessingStarted(override val textData: SyncResult.TextData?, override val shouldBlockUI: Boolean) :
            Syncing(shouldBlockUI, textData, null, null)

        data class TextDataDone(override val textData: SyncResult.TextData?, override val shouldBlockUI: Boolean) :
            Syncing(shouldBlockUI, textData, null, null)

        // external calendars
        data class ExternalCalendarStarted(override val textData: SyncResult.TextData?) : Syncing(
            false, textData, null, null
        )

        /**
         * From the calendar stages on, shouldBlockUI is fixed to false rather than passed in, and
         * the calendar result is carried alongside the text result.
         */
        data class ExternalCalendarDone(
            override val textData: SyncResult.TextData?,
            override val externalCalendars: SyncResult.ExternalCalendars?
        ) : Syncing(false, textData, externalCalendars, null)

        // assets
        data class AssetStarted(
            override val textData: SyncResult.TextData?,
            override val externalCalendars: SyncResult.ExternalCalendars?
        ) : Syncing(false, textData, externalCalendars, null)

        data class AssetDone(
            override val textData: SyncResult.TextData?,
            override val externalCalendars: SyncResult.ExternalCalendars?
        ) : Syncing(false, textData, externalCalendars, null)

        /**
         * Only the text result is passed on here; the external calendar slot is set to null.
         */
        data class UpdateScheduleStarted(override val textData: SyncResult.TextData?) : Syncing(
            false, textData, null, null
        )

        /**
         * dayStructureTouched is held only on this stage and is not part of the base Syncing
         * properties.
         */
        data class UpdateScheduleDone(
            override val textData: SyncResult.TextData?,
            val dayStructureTouched: Boolean,
        ) : Syncing(false, textData, null, null)
    }

    /**
     * Failures with no extra context are singleton objects, while the others are data classes that
     * carry details such as the last sync time or the oversized entries.
     */
    sealed class Error : SyncState() {
        data class FirebaseAuth(val isAnonymous: Boolean) : Error()
        object NoInternet : Error()
        object EncryptionPassphraseIncorrect : Error()
        data class FirebaseConnectionFailed(val lastSync: DateTime?) : Error()
        data class EntityTooLarge(val oversizedEntries: List<OversizedEntityInfo>) : Error()
        data class DriveOutOfStorage(val provider: SignInProvider?) : Error()
        data class DriveAuth(val message: String?) : Error()
        object NeedUpdateApp : Error()
        object NeedEncryptionPassphrase : Error()
        data class Other(val error: Throwable) : Error()
    }
}
