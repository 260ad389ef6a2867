/*
 * Action carrying a new title for the entry with the given id.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Action

class SaveTitleAction(val title: String, val entryId: String) : Action()
