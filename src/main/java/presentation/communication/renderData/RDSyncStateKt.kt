/*
 * Converts domain sync states into the RDSyncState render-data tree, with one branch per domain
 * subtype. Each Syncing stage copies shouldBlockUI and converts its optional text data, external
 * calendar and asset progress through their own toRD extensions, so a null part stays null. Error
 * subtypes map to matching RD errors, and the drive-storage error reduces its sign-in provider to
 * a string key. The JvmName annotation makes Java callers see these functions on a class named
 * RDSyncStateKt instead of the default RDSyncStateKtKt.
 */
@file:JvmName("RDSyncStateKt")

package presentation.communication.renderData

import component.auth.SignInProvider
import component.sync.SyncState

/**
 * The when is used as an expression with no else branch, so every SyncState subtype needs a case
 * here or the build fails, and a new stage means a new branch. In every Syncing case the domain
 * field externalCalendars fills the googleCalendar parameter, and only TextDataStarted also
 * carries syncAll. SyncDone passes its five values by position, so their order must follow the
 * RDSyncState.SyncDone constructor. Errors with no payload map to RD singletons. EntityTooLarge
 * converts each oversized entry in list order, and Other converts its wrapped error.
 */
fun SyncState.toRD(): RDSyncState =
        when (this) {
            is SyncState.Syncing.Starting ->
                RDSyncState.Syncing.Starting(
                        shouldBlockUI = shouldBlockUI,
                        textData = textData?.toRD(),
                        googleCalendar = externalCalendars?.toRD(),
                        asset = asset?.toRD()
                )

            is SyncState.Syncing.TextDataStarted ->
                RDSyncState.Syncing.TextDataStarted(
                        syncAll = syncAll,
                        shouldBlockUI = shouldBlockUI,
                        textData = textData?.toRD(),
                        googleCalendar = externalCalendars?.toRD(),
                        asset = asset?.toRD()
                )

            is SyncState.Syncing.TextDataDone ->
                RDSyncState.Syncing.TextDataDone(
                        textData = textData?.toRD(),
                        shouldBlockUI = shouldBlockUI,
                        googleCalendar = externalCalendars?.toRD(),
                        asset = asset?.toRD()
                )

            is SyncState.Syncing.TextDataProcessingStarted ->
                RDSyncState.Syncing.TextDataProcessingStarted(
                        textData = textData?.toRD(),
                        shouldBlockUI = shouldBlockUI,
                        googleCalendar = externalCalendars?.toRD(),
                        asset = asset?.toRD()
                )

            is SyncState.Syncing.ExternalCalendarStarted ->
                RDSyncState.Syncing.ExternalCalendarStarted(
                        textData = textData?.toRD(),
                        shouldBlockUI = shouldBlockUI,
                        googleCalendar = externalCalendars?.toRD(),
                        asset = asset?.toRD()
                )

            is SyncState.Syncing.UpdateScheduleStarted ->
                RDSyncState.Syncing.UpdateScheduleStarted(
                        textData = textData?.toRD(),
                        googleCalendar = externalCalendars?.toRD(),
                        shouldBlockUI = shouldBlockUI,
                        asset = asset?.toRD()
                )

            is SyncState.Syncing.UpdateScheduleDone ->
                RDSyncState.Syncing.UpdateScheduleDone(
                        textData = textData?.toRD(),
                        googleCalendar = externalCalendars?.toRD(),
                        shouldBlockUI = shouldBlockUI,
                        asset = asset?.toRD()
                )

            is SyncState.Syncing.ExternalCalendarDone ->
                RDSyncState.Syncing.ExternalCalendarDone(
                        textData = textData?.toRD(),
                        googleCalendar = externalCalendars?.toRD(),
                        shouldBlockUI = shouldBlockUI,
                        asset = asset?.toRD()
                )

            is SyncState.Syncing.AssetStarted ->
                RDSyncState.Syncing.AssetStarted(
                        textData = textData?.toRD(),
                        googleCalendar = externalCalendars?.toRD(),
                        shouldBlockUI = shouldBlockUI,
                        asset = asset?.toRD()
                )

            is SyncState.Syncing.AssetDone ->
                RDSyncState.Syncing.AssetDone(
                        textData = textData?.toRD(),
                        googleCalendar = externalCalendars?.toRD(),
                        shouldBlockUI = shouldBlockUI,
                        asset = asset?.toRD()
                )

            is SyncState.SyncDone ->
                RDSyncState.SyncDone(
                        isFirstSyncForNewUser,
                        textData?.toRD(),
                        asset?.toRD(),
                        externalCalendars?.toRD(),
                        anonymousDataToRestoreWithUid
                )

            is SyncState.Error.NoInternet -> RDSyncState.Error.NoInternet
            is SyncState.Error.NeedUpdateApp -> RDSyncState.Error.NeedUpdateApp
            is SyncState.Error.NeedEncryptionPassphrase -> RDSyncState.Error.NeedEncryptionPassphrase
            is SyncState.Error.EncryptionPassphraseIncorrect -> RDSyncState.Error.EncryptionPassphraseIncorrect
            is SyncState.Error.FirebaseConnectionFailed ->
                RDSyncState.Error.FirebaseConnectionFailed(lastSync?.toRD())

            is SyncState.Error.FirebaseAuth ->
                RDSyncState.Error.FirebaseAuth(isAnonymous)

            is SyncState.Error.DriveOutOfStorage ->
                RDSyncState.Error.DriveOutOfStorage(
                        provider?.let {
                            // Turns the provider into a fixed lowercase key: for example,
                            // SignInProvider.Dropbox becomes "dropbox" and Apple becomes "icloud".
                            // A null provider skips this and passes null. The when has no else, so
                            // a new SignInProvider subtype needs its own key here before this
                            // compiles.
                            when (it) {
                                is SignInProvider.Google -> "google_drive"
                                is SignInProvider.Apple -> "icloud"
                                is SignInProvider.Microsoft -> "onedrive"
                                is SignInProvider.Box -> "box"
                                is SignInProvider.Dropbox -> "dropbox"
                                is SignInProvider.PCloud -> "pcloud"
                                is SignInProvider.WebDAV -> "webdav"
                            }
                        }
                )

            is SyncState.Error.DriveAuth ->
                RDSyncState.Error.DriveAuth(message)

            is SyncState.Error.EntityTooLarge ->
                RDSyncState.Error.EntityTooLarge(
                        oversizedEntries.map { it.toRD() }
                )

            is SyncState.Error.Other -> RDSyncState.Error.Other(error.toRD())
        }
