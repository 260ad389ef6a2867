/*
 * A data-class TimelineEvent with a single note String and value equality.
 */
package org.welvitra.diary.core.presentation.screen.timeline

data class TogglePinnedEvent(val note: String) : TimelineEvent()
