/*
 * Result that the composer maps to prepareForNewEntry, which raises that one-shot flag.
 */
package org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection

import org.welvitra.diary.appcore.component.NewItemInfo

class ToPrepareForNewEntry(val newItemInfo: NewItemInfo) : EntriesCollectionResult()
