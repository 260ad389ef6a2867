/*
 * Action that pairs an entry id with the EntryRepository it is handled against.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.data.repository.EntryRepository

class DoneWithEmptyEntryAction(val entryId: String, val repository: EntryRepository) : Action()
