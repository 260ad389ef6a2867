/*
 * Timeline event that carries the note whose archive state it toggles.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.Note

data class ToggleArchiveEvent(val note: Note) : TimelineEvent()
