/*
 * Converts a domain sync state into a render-data mirror for the presentation layer, with one
 * branch per domain case. Syncing stages each become the matching RDSyncState.Syncing class,
 * keeping the block-UI flag and up to three results, with the domain externalCalendars value
 * renamed googleCalendar. SyncDone keeps its results, new-user flag and restore uid, while errors
 * become singleton objects or small data classes holding their converted payload. Nested values go
 * through their own toRD functions for RDSyncResult, RDDateTime, RDOversizedEntityInfo and
 * RDThrowable.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.sync.SyncState

/**
 * Because this when is an expression, it must cover every SyncState case to compile, so a new
 * domain case needs a branch here and usually a new type below. Each result uses a safe call, so
 * null stays null, and is then cast with as to one RDSyncResult subtype; if toRD returned another
 * subtype, the cast would throw ClassCastException. For FirebaseConnectionFailed a null lastSync
 * stays null, and for EntityTooLarge the entries are mapped one by one in order, so an empty list
 * stays empty.
 */
fun SyncState.toRD(): RDSyncState = when(this) {
    is SyncState.Syncing -> {
        // Every Syncing stage carries the same four values: shouldBlockUI plus the text data,
        // external calendar and asset results. Each result is nullable and stays null when absent.
        when (this) {
            is SyncState.Syncing.Starting -> {
                // These arguments are positional, and each target class orders its four parameters
                // differently, so each call follows its own class's order. The four types all
                // differ, so a mismatch fails to compile instead of silently swapping values.
                RDSyncState.Syncing.Starting(
                    shouldBlockUI,
                    textData?.toRD() as RDSyncResult.TextData?,
                    externalCalendars?.toRD() as RDSyncResult.ExternalCalendars?,
                    asset?.toRD() as RDSyncResult.Asset?
                )
            }
            is SyncState.Syncing.TextDataStarted -> RDSyncState.Syncing.TextDataStarted(
                syncAll = syncAll,
                shouldBlockUI = shouldBlockUI,
                textData = textData?.toRD() as RDSyncResult.TextData?,
                googleCalendar = externalCalendars?.toRD() as RDSyncResult.ExternalCalendars?,
                asset = asset?.toRD() as RDSyncResult.Asset?
            )
            is SyncState.Syncing.TextDataDone -> RDSyncState.Syncing.TextDataDone(
                textData?.toRD() as RDSyncResult.TextData?,
                shouldBlockUI,
                externalCalendars?.toRD() as RDSyncResult.ExternalCalendars?,
                asset?.toRD() as RDSyncResult.Asset?
            )
            is SyncState.Syncing.TextDataProcessingStarted -> RDSyncState.Syncing.TextDataProcessingStarted(
                textData?.toRD() as RDSyncResult.TextData?,
                shouldBlockUI,
                externalCalendars?.toRD() as RDSyncResult.ExternalCalendars?,
                asset?.toRD() as RDSyncResult.Asset?
            )
            is SyncState.Syncing.ExternalCalendarStarted -> RDSyncState.Syncing.ExternalCalendarStarted(
                textData?.toRD() as RDSyncResult.TextData?,
                shouldBlockUI,
                externalCalendars?.toRD() as RDSyncResult.ExternalCalendars?,
                asset?.toRD() as RDSyncResult.Asset?
            )
            is SyncState.Syncing.UpdateScheduleStarted -> RDSyncState.Syncing.UpdateScheduleStarted(
                textData?.toRD() as RDSyncResult.TextData?,
                externalCalendars?.toRD() as RDSyncResult.ExternalCalendars?,
                shouldBlockUI,
                asset?.toRD() as RDSyncResult.Asset?
            )
            is SyncState.Syncing.UpdateScheduleDone -> RDSyncState.Syncing.UpdateScheduleDone(
                textData?.toRD() as RDSyncResult.TextData?,
                externalCalendars?.toRD() as RDSyncResult.ExternalCalendars?,
                shouldBlockUI,
                asset?.toRD() as RDSyncResult.Asset?
            )
            is SyncState.Syncing.ExternalCalendarDone -> RDSyncState.Syncing.ExternalCalendarDone(
                textData?.toRD() as RDSyncResult.TextData?,
                externalCalendars?.toRD() as RDSyncResult.ExternalCalendars?,
                shouldBlockUI,
                asset?.toRD() as RDSyncResult.Asset?
            )
            is SyncState.Syncing.AssetStarted -> RDSyncState.Syncing.AssetStarted(
                textData?.toRD() as RDSyncResult.TextData?,
                externalCalendars?.toRD() as RDSyncResult.ExternalCalendars?,
                shouldBlockUI,
                asset?.toRD() as RDSyncResult.Asset?
            )
            is SyncState.Syncing.AssetDone -> RDSyncState.Syncing.AssetDone(
                textData?.toRD() as RDSyncResult.TextData?,
                externalCalendars?.toRD() as RDSyncResult.ExternalCalendars?,
                shouldBlockUI,
                asset?.toRD() as RDSyncResult.Asset?
            )
        }
    }
    is SyncState.SyncDone -> RDSyncState.SyncDone(
        isFirstSyncForNewUser = isFirstSyncForNewUser,
        textData = textData?.toRD() as RDSyncResult.TextData?,
        asset = asset?.toRD() as RDSyncResult.Asset?,
        googleCalendar = externalCalendars?.toRD() as RDSyncResult.ExternalCalendars?,
        anonymousDataToRestoreWithUid = anonymousDataToRestoreWithUid
    )
    is SyncState.Error.NoInternet -> RDSyncState.Error.NoInternet
    is SyncState.Error.NeedUpdateApp -> RDSyncState.Error.NeedUpdateApp
    is SyncState.Error.NeedEncryptionPassphrase -> RDSyncState.Error.NeedEncryptionPassphrase
    is SyncState.Error.EncryptionPassphraseIncorrect -> RDSyncState.Error.EncryptionPassphraseIncorrect
    is SyncState.Error.FirebaseConnectionFailed -> RDSyncState.Error.FirebaseConnectionFailed(lastSync?.toRD())
    is SyncState.Error.FirebaseAuth -> RDSyncState.Error.FirebaseAuth(isAnonymous)
    is SyncState.Error.DriveOutOfStorage -> RDSyncState.Error.DriveOutOfStorage
    is SyncState.Error.DriveAuth -> RDSyncState.Error.DriveAuth(message)
    is SyncState.Error.EntityTooLarge -> RDSyncState.Error.EntityTooLarge(oversizedEntries.map { it.toRD() })
    is SyncState.Error.Other -> RDSyncState.Error.Other(error.toRD())
}

/**
 * Sealed, so a when over RDSyncState can be exhaustive across its three families: in-progress
 * stages, errors, and the final SyncDone.
 */
sealed class RDSyncState {
    /**
     * Each subclass overrides all four properties in its own constructor so they take part in its
     * data-class equals, hashCode, toString and copy, and passes the same values up. Code can
     * therefore read the four fields from any stage through this base type without knowing which
     * stage it is.
     */
    sealed class Syncing(
        open val shouldBlockUI: Boolean,
        open val textData: RDSyncResult.TextData?,
        open val googleCalendar: RDSyncResult.ExternalCalendars?,
        open val asset: RDSyncResult.Asset?
    ): RDSyncState() {
        /**
         * Starting takes the flag first, then the text, calendar and asset results, which is the
         * order the mapping passes them positionally.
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

        /**
         * Here and in UpdateScheduleDone, ExternalCalendarDone, AssetStarted and AssetDone,
         * googleCalendar comes before shouldBlockUI.
         */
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
         * This is the only stage with an extra field, and the mapping builds it with named
         * arguments, copying syncAll unchanged.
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
     * Errors without data are singleton objects compared by identity, while those carrying data
     * are data classes compared by value.
     */
    sealed class Error: RDSyncState() {

        object NoInternet: Error()

        /**
         * lastSync is null whenever the domain error had no last sync time.
         */
        data class FirebaseConnectionFailed(val lastSync: RDDateTime?): Error()

        data class FirebaseAuth(val isAnonymous: Boolean): Error()

        object EncryptionPassphraseIncorrect: Error()

        object NeedUpdateApp: Error()

        /**
         * Holds one converted entry per domain entry, in the same order.
         */
        data class EntityTooLarge(val oversizedEntries: List<RDOversizedEntityInfo>): Error()

        object NeedEncryptionPassphrase: Error()

        /**
         * The message is passed through unchanged and may be null.
         */
        data class DriveAuth(val message: String?): Error()
        object DriveOutOfStorage: Error()

        /**
         * Wraps the domain error after its own toRD conversion.
         */
        data class Other(val error: RDThrowable): Error()
    }

    /**
     * SyncDone is not a Syncing subtype, so a check for Syncing never matches it. Its parameter
     * order differs from the stages, which is why the mapping fills it with named arguments.
     */
    data class SyncDone(
        val isFirstSyncForNewUser: Boolean,
        val textData: RDSyncResult.TextData?,
        val asset: RDSyncResult.Asset?,
        val googleCalendar: RDSyncResult.ExternalCalendars?,
        val anonymousDataToRestoreWithUid: String?
    ): RDSyncState()
}
