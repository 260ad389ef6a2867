/*
 * Result carrying a list of entries; the result composer keeps only its size.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesGroup

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.Entry

data class GotEntries(val entries: List<Entry>): Result()
