package org.welvitra.diary.appcore.component.sync

/**
 * Totals of one model's sync run, as DataModelSync counts them: items updated locally, items
 * updated remotely and items found corrupted.
 */
data class SyncResult(val updatedLocalItems: Int, val updatedRemoteItems: Int, val corruptedItems: Int)
