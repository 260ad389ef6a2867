/*
 * The scope of a sync run, as carried by SyncStatus.Syncing.
 */
package org.welvitra.diary.data.sync

enum class SyncType { All, LATEST }
