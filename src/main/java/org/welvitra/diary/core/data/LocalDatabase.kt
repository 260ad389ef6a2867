package org.welvitra.diary.core.data

import entity.UserInfo

/**
 * Local database with blocking lifecycle operations on top of [SuspendLocalDatabase].
 */
interface LocalDatabase : SuspendLocalDatabase {

    /**
     * These lifecycle calls block the caller, unlike the inherited suspend operations.
     */
    fun close()
    val isClosed: Boolean
    fun deleteAllData()

    /** Synchronous read of the user info. */
    fun getUserInfoBlocking(): UserInfo?
}
