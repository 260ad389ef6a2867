/*
 * Event that carries the new title text as a String.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

data class SetTitleEvent(val title: String) : EditProgressEvent()
