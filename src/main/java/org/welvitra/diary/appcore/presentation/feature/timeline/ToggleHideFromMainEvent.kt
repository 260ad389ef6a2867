/*
 * Timeline event that carries the note whose hide-from-main flag it toggles.
 */
package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.entity.Note

data class ToggleHideFromMainEvent(val note: Note) : TimelineEvent()
