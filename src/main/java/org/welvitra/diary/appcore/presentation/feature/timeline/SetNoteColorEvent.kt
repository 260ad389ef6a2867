/*
 * Timeline event that pairs a note with a color held as an Int.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.Note

data class SetNoteColorEvent(val note: Note, val color: Int) : TimelineEvent()
