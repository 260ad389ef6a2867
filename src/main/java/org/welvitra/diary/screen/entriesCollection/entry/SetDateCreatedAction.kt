/*
 * Action carrying a Long date value to set for the given entry.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Action

class SetDateCreatedAction(val entryId: String, val date: Long) : Action()
