/*
 * Null-tolerant helper for findSyncResolution: a missing local item is treated like a corrupted
 * one.
 */
@file:JvmName("SingleItemSyncDataKt")

package org.welvitra.diary.appcore.data.sync

import org.welvitra.diary.appcore.data.objectBox.BaseModelOB
import org.welvitra.diary.appcore.extensionFunction.isDataCorrupted

internal fun isMissingOrCorrupted(ob: BaseModelOB<*>?): Boolean {
    return ob == null || ob.isDataCorrupted()
}
