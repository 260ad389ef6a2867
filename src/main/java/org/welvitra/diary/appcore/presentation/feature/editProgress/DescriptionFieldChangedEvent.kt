/*
 * Event carrying description text; it becomes an unsaved DescriptionFieldChanged result.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

data class DescriptionFieldChangedEvent(val description: CharSequence): EditProgressEvent()
