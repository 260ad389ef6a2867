package org.welvitra.diary.screen.entriesGroup

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.models.Entry

/**
 * Result carrying the loaded entries; the result composer reads only their count.
 */
data class GotEntries(val entries: List<Entry>): Result()
