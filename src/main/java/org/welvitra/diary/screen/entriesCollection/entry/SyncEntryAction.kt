/*
 * Action carrying only the id of the entry to sync.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Action

class SyncEntryAction(val entryId: String) : Action()
