/*
 * Pairs an item's sync resolution with whether its sync succeeded.
 */
package org.welvitra.diary.appcore.component.sync

import org.welvitra.diary.appcore.data.sync.SyncResolution

class SyncItemResult(val storeNeedToSync: SyncResolution, val isSuccess: Boolean)
