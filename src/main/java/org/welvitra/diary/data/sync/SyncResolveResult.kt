/*
 * Results of resolving sync, each carrying how many items had been resolved.
 */
package org.welvitra.diary.data.sync

sealed class SyncResolveResult {
    class WaitingForWifi(val resolvedCount: Int) : SyncResolveResult()
    class WaitingForDrive(val resolvedCount: Int) : SyncResolveResult()
    class FailedToUpload(val resolvedCount: Int) : SyncResolveResult()
}
