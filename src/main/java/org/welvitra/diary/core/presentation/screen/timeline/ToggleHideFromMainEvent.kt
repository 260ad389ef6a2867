/*
 * A timeline event holding one note String, compared by value as a data class.
 */
package org.welvitra.diary.core.presentation.screen.timeline

data class ToggleHideFromMainEvent(val note: String) : TimelineEvent()
