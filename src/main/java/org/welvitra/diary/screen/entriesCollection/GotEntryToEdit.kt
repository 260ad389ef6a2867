/*
 * Result carrying the single entry that is to be edited.
 */
package org.welvitra.diary.screen.entriesCollection

import org.welvitra.diary.models.Entry

class GotEntryToEdit(val entry: Entry) : EntriesCollectionResult()
