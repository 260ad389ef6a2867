/*
 * Models the states a sync can be in as a closed hierarchy: a running phase, a finished run
 * carrying its SyncDetail, or a specific error, so a Kotlin `when` over SyncState can cover every
 * case without an else branch.
 */
package presentation.screen.user

import com.soywiz.klock.DateTime
import org.welvitra.diary.appcore.business.operation.SyncDetail

sealed class SyncState {

    /**
     * Each phase says whether the UI should be blocked while it runs. Photos always passes false.
     */
    sealed class Syncing(open val shouldBlockUI: Boolean) : SyncState() {

        data class UserInfo(override val shouldBlockUI: Boolean) : Syncing(shouldBlockUI)

        data class TextData(val syncAll: Boolean, override val shouldBlockUI: Boolean) : Syncing(shouldBlockUI)

        data class CleanUp(override val shouldBlockUI: Boolean) : Syncing(shouldBlockUI)

        object Photos : Syncing(false)

    }

    /**
     * Every finished outcome keeps the SyncDetail, and only Success adds the newUser flag.
     */
    sealed class SyncDone(open val syncDetail: SyncDetail) : SyncState() {
        data class Success(override val syncDetail: SyncDetail, val newUser: Boolean) : SyncDone(syncDetail)
        data class MinorIssue(override val syncDetail: SyncDetail) : SyncDone(syncDetail)
        data class MajorIssue(override val syncDetail: SyncDetail) : SyncDone(syncDetail)
    }

    sealed class Error : SyncState() {

        object NoInternet : Error()

        object NeedUpdateApp : Error()

        object NeedEncryptionPassphrase : Error()

        object EncryptionPassphraseIncorrect : Error()

        /**
         * lastSync is nullable.
         */
        data class FirebaseConnectionFailed(val lastSync: DateTime?) : Error()

        data class FirebaseAuth(val isAnonymous: Boolean) : Error()

        object DriveOutOfStorage : Error()

        object DriveAuth : Error()

        /**
         * Catch-all that wraps any Throwable not matched by the error objects above.
         */
        data class Other(val error: Throwable) : Error()
    }



}
