/*
 * Describes a sync run for the presentation layer as a sealed hierarchy with three branches: an
 * in-progress Syncing step, an Error case, or a final SyncDone. Every Syncing subclass carries the
 * same four values: whether to block the UI, plus the nullable text-data, external-calendar and
 * asset results. A consumer can therefore read those values from the Syncing base without matching
 * the exact step. Because every level is sealed, a `when` over these states can be exhaustive, so
 * adding a new case makes each exhaustive `when` fail to compile until it handles that case.
 */
package presentation.communication.renderData

sealed class RDSyncState {
    /**
     * The base constructor takes its four values as open vals, and each data subclass overrides
     * them and passes the same values back up. This keeps the base getters and the subclass data
     * fields in agreement.
     */
    sealed class Syncing(
        open val shouldBlockUI: Boolean,
        open val textData: RDSyncResult.TextData?,
        open val googleCalendar: RDSyncResult.ExternalCalendars?,
        open val asset: RDSyncResult.Asset?
    ): RDSyncState() {
        /**
         * All Syncing steps share this shape, but their constructor parameter order differs.
         * Starting puts shouldBlockUI first, while UpdateScheduleStarted puts textData first.
         * Positional arguments and destructuring (component1, component2, …) therefore map to
         * different fields per class, which is why the super calls use named arguments.
         */
        data class Starting(
             override val shouldBlockUI: Boolean,
             override val textData: RDSyncResult.TextData?,
             override val googleCalendar: RDSyncResult.ExternalCalendars?,
             override val asset: RDSyncResult.Asset?
        ): Syncing(
            shouldBlockUI = shouldBlockUI,
            textData = textData,
            googleCalendar = googleCalendar,
            asset = asset
        )

        data class UpdateScheduleStarted(
             override val textData: RDSyncResult.TextData?,
             override val googleCalendar: RDSyncResult.ExternalCalendars?,
             override val shouldBlockUI: Boolean,
             override val asset: RDSyncResult.Asset?
        ): Syncing(
            shouldBlockUI = shouldBlockUI,
            textData = textData,
            googleCalendar = googleCalendar,
            asset = asset
        )

        data class UpdateScheduleDone(
             override val textData: RDSyncResult.TextData?,
             override val googleCalendar: RDSyncResult.ExternalCalendars?,
             override val shouldBlockUI: Boolean,
             override val asset: RDSyncResult.Asset?
        ): Syncing(
            shouldBlockUI = shouldBlockUI,
            textData = textData,
            googleCalendar = googleCalendar,
            asset = asset
        )

        data class TextDataProcessingStarted(
             override val textData: RDSyncResult.TextData?,
             override val shouldBlockUI: Boolean,
             override val googleCalendar: RDSyncResult.ExternalCalendars?,
             override val asset: RDSyncResult.Asset?
        ): Syncing(
            shouldBlockUI = shouldBlockUI,
            textData = textData,
            googleCalendar = googleCalendar,
            asset = asset
        )

        /**
         * TextDataStarted is the only Syncing step with an extra field, syncAll. That field is not
         * on the base, so code must match this exact class to read it.
         */
        data class TextDataStarted(
            val syncAll: Boolean,
             override val shouldBlockUI: Boolean,
             override val textData: RDSyncResult.TextData?,
             override val googleCalendar: RDSyncResult.ExternalCalendars?,
             override val asset: RDSyncResult.Asset?
        ): Syncing(
            shouldBlockUI = shouldBlockUI,
            textData = textData,
            googleCalendar = googleCalendar,
            asset = asset
        )

        data class TextDataDone(
             override val textData: RDSyncResult.TextData?,
             override val shouldBlockUI: Boolean,
             override val googleCalendar: RDSyncResult.ExternalCalendars?,
             override val asset: RDSyncResult.Asset?
        ): Syncing(
            shouldBlockUI = shouldBlockUI,
            textData = textData,
            googleCalendar = googleCalendar,
            asset = asset
        )

        /**
         * The googleCalendar property here is typed as RDSyncResult.ExternalCalendars, like every
         * other Syncing step.
         */
        data class ExternalCalendarStarted(
            override val textData: RDSyncResult.TextData?,
            override val shouldBlockUI: Boolean,
            override val googleCalendar: RDSyncResult.ExternalCalendars?,
            override val asset: RDSyncResult.Asset?
        ): Syncing(
            shouldBlockUI = shouldBlockUI,
            textData = textData,
            googleCalendar = googleCalendar,
            asset = asset
        )

        data class ExternalCalendarDone(
            override val textData: RDSyncResult.TextData?,
            override val googleCalendar: RDSyncResult.ExternalCalendars?,
            override val shouldBlockUI: Boolean,
            override val asset: RDSyncResult.Asset?
        ): Syncing(
            shouldBlockUI = shouldBlockUI,
            textData = textData,
            googleCalendar = googleCalendar,
            asset = asset
        )

        data class AssetStarted(
            override val textData: RDSyncResult.TextData?,
            override val googleCalendar: RDSyncResult.ExternalCalendars?,
            override val shouldBlockUI: Boolean,
            override val asset: RDSyncResult.Asset?
        ): Syncing(
            shouldBlockUI = shouldBlockUI,
            textData = textData,
            googleCalendar = googleCalendar,
            asset = asset
        )

        data class AssetDone(
            override val textData: RDSyncResult.TextData?,
            override val googleCalendar: RDSyncResult.ExternalCalendars?,
            override val shouldBlockUI: Boolean,
            override val asset: RDSyncResult.Asset?
        ): Syncing(
            shouldBlockUI = shouldBlockUI,
            textData = textData,
            googleCalendar = googleCalendar,
            asset = asset
        )
    }

    /**
     * Cases with no payload are singleton objects and compare by identity. Cases with a payload
     * are data classes and compare by their field values.
     */
    sealed class Error: RDSyncState() {

        object NoInternet: Error()

        /**
         * lastSync is nullable, so a consumer showing it must handle a missing value.
         */
        data class FirebaseConnectionFailed(val lastSync: RDDateTime?): Error()

        data class FirebaseAuth(val isAnonymous: Boolean): Error()

        object EncryptionPassphraseIncorrect: Error()

        object NeedUpdateApp: Error()

        /**
         * Carries the list of RDOversizedEntityInfo entries attached to this error.
         */
        data class EntityTooLarge(val oversizedEntries: List<RDOversizedEntityInfo>): Error()

        object NeedEncryptionPassphrase: Error()

        /**
         * The message and provider fields are nullable, so display code needs a fallback text.
         */
        data class DriveAuth(val message: String?): Error()
        data class DriveOutOfStorage(val provider: String?): Error()

        /**
         * Wraps an RDThrowable, so a failure outside the named cases still keeps its cause.
         */
        data class Other(val error: RDThrowable): Error()
    }

    /**
     * SyncDone is not a Syncing subclass, so it has no shouldBlockUI. It repeats the three result
     * fields in yet another order, so construct it with named arguments as well.
     */
    data class SyncDone(
        val isFirstSyncForNewUser: Boolean,
        val textData: RDSyncResult.TextData?,
        val asset: RDSyncResult.Asset?,
        val googleCalendar: RDSyncResult.ExternalCalendars?,
        val anonymousDataToRestoreWithUid: String?
    ): RDSyncState()
}
