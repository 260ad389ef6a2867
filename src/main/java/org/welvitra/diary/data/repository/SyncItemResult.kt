/*
 * Immutable holder that pairs a SyncResolution value with a Boolean success flag.
 */
package org.welvitra.diary.data.repository

import org.welvitra.diary.data.SyncResolution

class SyncItemResult(val storeNeedToSync: SyncResolution, val isSuccess: Boolean)
