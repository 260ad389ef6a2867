/*
 * Event that carries a Long date value for the ended date.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

data class SetDateEndedEvent(val date: Long) : EditProgressEvent()
