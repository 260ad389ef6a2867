/*
 * Event that carries a Long date value for the started date.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

data class SetDateStartedEvent(val date: Long) : EditProgressEvent()
