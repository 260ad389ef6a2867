/*
 * Timeline event setting a non-null color on a note named by string.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.appcore.entity.support.Color

data class SetNoteColorEvent(val note: String, val color: Color) : TimelineEvent()
