/*
 * Names the two sync scopes, All and LATEST, carried by SyncStatus.Syncing.
 */
package org.welvitra.diary.appcore.component.sync

enum class SyncType {
    All,
    LATEST
}
