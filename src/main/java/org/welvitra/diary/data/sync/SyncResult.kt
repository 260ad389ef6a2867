/*
 * Counts from one sync: items updated remotely, items updated locally, and corrupted items.
 */
package org.welvitra.diary.data.sync

data class SyncResult(
        val firebaseItemUpdatedCount: Int,
        val realmItemUpdatedCount: Int,
        val corruptedDataCount: Int)
