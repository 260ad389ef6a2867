/*
 * Exposes a source's latest operations as SyncData, reading them at construction, which runs any
 * lazy parsing right away.
 */
package org.welvitra.diary.core.data.sync

class LatestSyncData(val latestRemoteDataOperations: LatestRemoteDataOperations): SyncData() {
    val operations = latestRemoteDataOperations.operations
}
