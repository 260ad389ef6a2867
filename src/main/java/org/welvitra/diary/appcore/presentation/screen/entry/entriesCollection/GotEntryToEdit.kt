/*
 * Result that the composer turns into gotEntryToEdit, setting the state's editingEntry.
 */
package org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection

import org.welvitra.diary.appcore.entity.Entry

class GotEntryToEdit(val entry: Entry) : EntriesCollectionResult()
