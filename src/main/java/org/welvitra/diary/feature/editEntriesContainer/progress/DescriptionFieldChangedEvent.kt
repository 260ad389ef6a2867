/*
 * Edit-progress event carrying the description field's current text as a CharSequence.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

data class DescriptionFieldChangedEvent(val description: CharSequence): EditProgressEvent()
