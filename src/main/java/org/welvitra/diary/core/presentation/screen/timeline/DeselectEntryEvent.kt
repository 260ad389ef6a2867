/*
 * Data-class timeline event holding one entry string, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.timeline

data class DeselectEntryEvent(val entry: String) : TimelineEvent()
