/*
 * Action carrying both title and text so one entry saves them together.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Action

class SaveTitleAndTextAction (
        val entryId: String,
        val title: String,
        val text: String
) : Action()
