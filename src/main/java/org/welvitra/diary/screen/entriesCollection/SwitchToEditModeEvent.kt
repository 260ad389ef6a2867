/*
 * Event asking the collection screen to edit the given entry.
 */
package org.welvitra.diary.screen.entriesCollection

import org.welvitra.diary.models.Entry

class SwitchToEditModeEvent(val editingEntry: Entry) : EntriesCollectionEvent()
