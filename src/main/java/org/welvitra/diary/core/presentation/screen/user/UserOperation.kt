/*
 * Models user-level background operations, each with an id, a flag for whether it may run while a
 * sync is active, and a throttle interval. shouldProcess checks a new operation against the set of
 * operations already running.
 */
package org.welvitra.diary.core.presentation.screen.user

import com.soywiz.klock.TimeSpan
import com.soywiz.klock.seconds
import component.encryption.UserProvidedEncryptionInfo

sealed class UserOperation(
    val id: String,
    val canProcessOnSync: Boolean,
    val throttle: TimeSpan
) {

    fun shouldProcess(currentOperations: Set<UserOperation>): Boolean {
        // Matching uses data-class equality, so an operation with identical fields is rejected as
        // a duplicate.
        if (currentOperations.contains(this)) return false
        if (!canProcessOnSync) {
            // For example, UploadAsset("a") is rejected while any Sync is present, but
            // DownloadAsset("a") is allowed.
            if (currentOperations.any { it is Sync }) return false
        }
        return true
    }

    data class Sync(
        val syncAll: Boolean,
        val userProvidedEncryptionInfo: UserProvidedEncryptionInfo,
        val quickSync: Boolean
    ) : UserOperation(SYNC_OPERATION_ID, false, 2.seconds)

    data class UploadAsset(val asset: String) :
        UserOperation("UploadMedia_$asset", false, 1.seconds)

    data class DownloadAsset(val asset: String) :
        UserOperation("DownloadAsset_$asset", true, 30.seconds)

    companion object {
        val SYNC_OPERATION_ID = "sync"
    }
}
