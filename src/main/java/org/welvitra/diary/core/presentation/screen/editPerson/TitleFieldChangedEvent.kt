/*
 * Edit-person event that carries a single title string, with value-based equality.
 */
package org.welvitra.diary.core.presentation.screen.editPerson

data class TitleFieldChangedEvent(
        val title: String): EditPersonEvent()
