/*
 * Edit-progress event carrying one description string, with value-based equality.
 */
package org.welvitra.diary.core.presentation.screen.editProgress

data class DescriptionFieldChangedEvent(
        val description: String): EditProgressEvent()
