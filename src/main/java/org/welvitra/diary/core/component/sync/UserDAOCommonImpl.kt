/*
 * Moves user info between the backend and the local database: remote reads and writes go straight
 * to the backend, and local ones go to the database. Only the suspending strict local read
 * retries; the blocking and nullable local reads make a single call each.
 */
package org.welvitra.diary.core.component.sync

import component.backend.Backend
import entity.UserInfo
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.repository.UserDAO

class UserDAOCommonImpl(
        val backend: Backend,
        val localDatabase: LocalDatabase
): UserDAO {
    override fun getLocalUserInfoBlocking() = localDatabase.getUserInfoBlocking()

    override suspend fun getRemoteUserInfo() = backend.getUserInfo()

    override suspend fun saveUserInfoToRemote(userInfo: UserInfo) {
        backend.updateUserInfo(userInfo)
    }

    // Tries up to 3 times, then rethrows the last failure
    override suspend fun getLocalUserInfo(): UserInfo {
        var lastError: Throwable? = null
        // A null row counts as a failure, so the sequence null, then an exception, then null
        // throws the NoSuchElementException from the third try.
        repeat(3) {
            try {
                val info = localDatabase.getUserInfo()
                if (info != null) return info
                lastError = NoSuchElementException()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                lastError = e
            }
        }
        throw lastError!!
    }

    override suspend fun getLocalUserInfoMaybe(): UserInfo? {
        return localDatabase.getUserInfo()
    }

    override suspend fun saveUserInfoToLocal(userInfo: UserInfo) {
        localDatabase.updateUserInfo(userInfo)
    }
}
