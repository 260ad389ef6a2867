/*
 * Timeline event carrying the string identifier of the entry to select.
 */
package org.welvitra.diary.core.presentation.screen.timeline

data class SelectEntryEvent(val entry: String) : TimelineEvent()
