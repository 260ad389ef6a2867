/*
 * Entry event that holds an entry and is marked with the Excluded annotation.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class CheckAndDownloadMissingPhotosEvent(val entry: Entry): EntryEvent()
