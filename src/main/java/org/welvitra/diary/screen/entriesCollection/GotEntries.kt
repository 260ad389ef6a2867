/*
 * Result carrying the loaded entries, plus the entry the screen should start on.
 */
package org.welvitra.diary.screen.entriesCollection

import org.welvitra.diary.models.Entry

class GotEntries(val entries: List<Entry>, val startEntry: Entry) : EntriesCollectionResult()
