/*
 * Result that hands NewEntryInfo to the screen for setting up a new entry.
 */
package org.welvitra.diary.screen.entriesCollection

import org.welvitra.diary.business.NewEntryInfo

class ToPrepareForNewEntry(val newEntryInfo: NewEntryInfo) : EntriesCollectionResult()
