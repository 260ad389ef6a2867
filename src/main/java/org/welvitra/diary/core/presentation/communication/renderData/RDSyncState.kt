package org.welvitra.diary.core.presentation.communication.renderData

import component.sync.SyncState

/**
 * This when is an expression with no else branch, so a new SyncState subtype won't compile until
 * it is mapped here. Errors without data map to singletons, and a null lastSync stays null.
 */
fun SyncState.toRD(): RDSyncState = when(this) {
    is SyncState.Syncing -> {
        // Every Syncing stage carries the same four values: shouldBlockUI plus the text data,
        // Google Calendar and asset results. Each result is nullable and stays null when absent.
        when (this) {
            is SyncState.Syncing.Starting -> {
                // Each "as RDSyncResult.X?" cast lets null through but throws ClassCastException
                // if toRD returns another subtype. Arguments are positional, and shouldBlockUI's
                // position differs between constructors (first here, second or third elsewhere).
                // Check each constructor's parameter order before copying a call to another
                // branch.
                RDSyncState.Syncing.Starting(
                    shouldBlockUI,
                    textData?.toRD() as RDSyncResult.TextData?,
                    googleCalendar?.toRD() as RDSyncResult.GoogleCalendar?,
                    asset?.toRD() as RDSyncResult.Asset?
                )
            }
            is SyncState.Syncing.TextDataStarted -> RDSyncState.Syncing.TextDataStarted(
                syncAll = syncAll,
                shouldBlockUI = shouldBlockUI,
                textData = textData?.toRD() as RDSyncResult.TextData?,
                googleCalendar = googleCalendar?.toRD() as RDSyncResult.GoogleCalendar?,
                asset = asset?.toRD() as RDSyncResult.Asset?
            )
            is SyncState.Syncing.TextDataDone -> RDSyncState.Syncing.TextDataDone(
                textData?.toRD() as RDSyncResult.TextData?,
                shouldBlockUI,
                googleCalendar?.toRD() as RDSyncResult.GoogleCalendar?,
                asset?.toRD() as RDSyncResult.Asset?
            )
            is SyncState.Syncing.TextDataProcessingStarted -> RDSyncState.Syncing.TextDataProcessingStarted(
                textData?.toRD() as RDSyncResult.TextData?,
                shouldBlockUI,
                googleCalendar?.toRD() as RDSyncResult.GoogleCalendar?,
                asset?.toRD() as RDSyncResult.Asset?
            )
            is SyncState.Syncing.GoogleCalendarStarted -> RDSyncState.Syncing.GoogleCalendarStarted(
                textData?.toRD() as RDSyncResult.TextData?,
                shouldBlockUI,
                googleCalendar?.toRD() as RDSyncResult.GoogleCalendar?,
                asset?.toRD() as RDSyncResult.Asset?
            )
            is SyncState.Syncing.UpdateScheduleStarted -> RDSyncState.Syncing.UpdateScheduleStarted(
                textData?.toRD() as RDSyncResult.TextData?,
                googleCalendar?.toRD() as RDSyncResult.GoogleCalendar?,
                shouldBlockUI,
                asset?.toRD() as RDSyncResult.Asset?
            )
            is SyncState.Syncing.UpdateScheduleDone -> RDSyncState.Syncing.UpdateScheduleDone(
                textData?.toRD() as RDSyncResult.TextData?,
                googleCalendar?.toRD() as RDSyncResult.GoogleCalendar?,
                shouldBlockUI,
                asset?.toRD() as RDSyncResult.Asset?
            )
            is SyncState.Syncing.GoogleCalendarDone -> RDSyncState.Syncing.GoogleCalendarDone(
                textData?.toRD() as RDSyncResult.TextData?,
                googleCalendar?.toRD() as RDSyncResult.GoogleCalendar?,
                shouldBlockUI,
                asset?.toRD() as RDSyncResult.Asset?
            )
            is SyncState.Syncing.AssetStarted -> RDSyncState.Syncing.AssetStarted(
                textData?.toRD() as RDSyncResult.TextData?,
                googleCalendar?.toRD() as RDSyncResult.GoogleCalendar?,
                shouldBlockUI,
                asset?.toRD() as RDSyncResult.Asset?
            )
            is SyncState.Syncing.AssetDone -> RDSyncState.Syncing.AssetDone(
                textData?.toRD() as RDSyncResult.TextData?,
                googleCalendar?.toRD() as RDSyncResult.GoogleCalendar?,
                shouldBlockUI,
                asset?.toRD() as RDSyncResult.Asset?
            )
        }
    }
    is SyncState.SyncDone -> RDSyncState.SyncDone(
        textData = textData?.toRD() as RDSyncResult.TextData?,
        asset = asset?.toRD() as RDSyncResult.Asset?,
        googleCalendar = googleCalendar?.toRD() as RDSyncResult.GoogleCalendar?,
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
    is SyncState.Error.Other -> RDSyncState.Error.Other(error.toRD())
}
