package org.welvitra.diary.appcore.data.sync

/**
 * Represent each result for syncing between local and remote data
 */
enum class SyncResolution {
    /**
     * update local data with remote data
     * is used when local data is null or remote data is newer than local data.
     */
    UPDATE_LOCAL,
    /**
     * update remote data with local data
     */
    UPDATE_REMOTE,
    /**
     * nothing needs to be updated
     */
    NONE,
    /**
     * remote item is corrupted, need to fix corruption
     */
    CORRUPTED,
    /**
     * delete local item
     */
    DELETE
}
