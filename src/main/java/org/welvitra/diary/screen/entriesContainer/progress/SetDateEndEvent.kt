/*
 * UI event carrying a chosen end date as a Long.
 */
package org.welvitra.diary.screen.entriesContainer.progress

class SetDateEndEvent(val data: Long) : ProgressContentEvent()
