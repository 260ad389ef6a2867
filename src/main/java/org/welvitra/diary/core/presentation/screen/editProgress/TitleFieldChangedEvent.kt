/*
 * Edit-progress event that carries the new title text as a string.
 */
package org.welvitra.diary.core.presentation.screen.editProgress

data class TitleFieldChangedEvent(val title: String): EditProgressEvent()
