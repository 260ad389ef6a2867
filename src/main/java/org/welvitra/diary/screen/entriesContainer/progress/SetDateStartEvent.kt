/*
 * UI event carrying a chosen start date as a Long.
 */
package org.welvitra.diary.screen.entriesContainer.progress

class SetDateStartEvent(val date: Long) : ProgressContentEvent()
