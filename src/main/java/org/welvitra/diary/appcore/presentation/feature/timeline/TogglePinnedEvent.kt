/*
 * Timeline event that carries the note whose pinned state it toggles.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.Note

data class TogglePinnedEvent(val note: Note) : TimelineEvent()
