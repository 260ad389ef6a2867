/*
 * Result naming the entry the screen should switch into editing.
 */
package org.welvitra.diary.screen.entriesCollection

import org.welvitra.diary.models.Entry

class ToSwitchToEditMode(val editingEntry: Entry) : EntriesCollectionResult()
