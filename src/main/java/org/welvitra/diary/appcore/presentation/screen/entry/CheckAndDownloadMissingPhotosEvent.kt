/*
 * Entry event carrying a whole Entry; data class equality and copy cover that one field.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.entity.Entry

data class CheckAndDownloadMissingPhotosEvent (
    val entry: Entry
): EntryEvent()
