/*
 * Action carrying new text for the entry with the given id.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Action

class SaveTextAction(val text: String, val entryId: String) : Action()
