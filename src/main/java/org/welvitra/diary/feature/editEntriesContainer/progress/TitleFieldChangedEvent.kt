/*
 * Event that carries the current title field text as a CharSequence.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

data class TitleFieldChangedEvent(val title: CharSequence) : EditProgressEvent()
