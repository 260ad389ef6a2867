/*
 * Event that carries the new description text as a String.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

data class SetDescriptionEvent(val description: String) : EditProgressEvent()
