package org.welvitra.diary.core.presentation.screen.user

import com.soywiz.klock.TimeSpan
import component.encryption.UserProvidedEncryptionInfo

sealed class UserOperation(
    val id: String,
    val canProcessOnSync: Boolean,
    val throttle: TimeSpan
) {

    fun shouldProcess(currentOperations: Set<UserOperation>): Boolean {
        // Data subclasses compare by their fields, so an equal operation already in the set is
        // skipped.
        if (currentOperations.contains(this)) return false
        // Sync passes false itself, so a second Sync with different flags is refused while one is
        // in the set.
        if (!canProcessOnSync) {
            if (currentOperations.any { it is Sync }) return false
        }
        return true
    }

    data class Sync(
        val syncAll: Boolean,
        val userProvidedEncryptionInfo: UserProvidedEncryptionInfo,
        val quickSync: Boolean
    ) : UserOperation(SYNC_OPERATION_ID, false, TimeSpan.fromSeconds(2))

    data class UploadAsset(val asset: String) :
        UserOperation("UploadMedia_$asset", false, TimeSpan.fromSeconds(1))

    data class DownloadAsset(val asset: String) :
        UserOperation("DownloadAsset_$asset", true, TimeSpan.fromSeconds(30))

    companion object {
        val SYNC_OPERATION_ID = "sync"
    }
}
