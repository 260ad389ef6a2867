/*
 * Edit-person event that carries the changed description string.
 */
package org.welvitra.diary.core.presentation.screen.editPerson

data class DescriptionFieldChangedEvent(val description: String) : EditPersonEvent()
