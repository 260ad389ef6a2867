/*
 * Result that the composer maps to switchToEditMode, storing its entry as editingEntry.
 */
package org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection

import org.welvitra.diary.appcore.entity.Entry

class ToSwitchToEditMode(val editingEntry: Entry) : EntriesCollectionResult()
