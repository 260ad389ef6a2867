/*
 * Holds a title string and a note string as one value-compared timeline event.
 */
package org.welvitra.diary.core.presentation.screen.timeline

data class AddItemToNoteEvent(
        val title: String,
        val note: String
) : TimelineEvent()
