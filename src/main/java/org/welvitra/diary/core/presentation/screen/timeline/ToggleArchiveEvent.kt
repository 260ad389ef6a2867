/*
 * A timeline event carrying one note String; as a data class, equal notes mean equal events.
 */
package org.welvitra.diary.core.presentation.screen.timeline

data class ToggleArchiveEvent(val note: String) : TimelineEvent()
