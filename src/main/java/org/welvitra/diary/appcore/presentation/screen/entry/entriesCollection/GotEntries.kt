/*
 * Result that the composer turns into gotEntries, passing the list and start entry.
 */
package org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection

import org.welvitra.diary.appcore.entity.Entry

class GotEntries(val entries: List<Entry>, val startEntry: Entry) : EntriesCollectionResult()
