/*
 * Lists the results a sync of user info, data and photos can report. Every case except
 * StateUpdated is a singleton object, so an exhaustive when can match them by identity.
 */
package org.welvitra.diary.core.operation.sync

import org.welvitra.diary.appcore.business.user.SyncState

sealed class SyncUserInfoAndDataAndPhotosStatus {
    object NewUser: SyncUserInfoAndDataAndPhotosStatus()
    object NeedUpdateAppToLatest: SyncUserInfoAndDataAndPhotosStatus()
    object FailedToConnectToFirebase: SyncUserInfoAndDataAndPhotosStatus()
    object FirebasePermissionDenied: SyncUserInfoAndDataAndPhotosStatus()
    object PhotoRemoteAuthProblem: SyncUserInfoAndDataAndPhotosStatus()
    object NeedEncryptionPassphrase: SyncUserInfoAndDataAndPhotosStatus()
    object EncryptionPassphraseNotCorrect: SyncUserInfoAndDataAndPhotosStatus()
    /**
     * The only case with a payload; as a data class, its equality depends on the wrapped
     * SyncState.
     */
    data class StateUpdated(val state: SyncState): SyncUserInfoAndDataAndPhotosStatus()
    object Success: SyncUserInfoAndDataAndPhotosStatus()
}
