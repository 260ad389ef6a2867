/*
 * Entries screen event that carries the Entry to edit in edit mode.
 */
package org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection

import org.welvitra.diary.appcore.entity.Entry

class SwitchToEditModeEvent(val editingEntry: Entry) : EntriesCollectionEvent()
