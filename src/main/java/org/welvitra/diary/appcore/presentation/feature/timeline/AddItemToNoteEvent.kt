/*
 * Data-class timeline event pairing a title string with a Note.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.Note

data class AddItemToNoteEvent(val title: String, val note: Note) : TimelineEvent()
