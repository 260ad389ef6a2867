/*
 * Sealed root for sync payloads, extended here by LatestSyncData.
 */
package org.welvitra.diary.core.data.sync

sealed class SyncData
