/*
 * Save request carrying the edited data as a string and whether editing is done.
 */
package org.welvitra.diary.core.presentation.screen.editOrganizer

import kotlinx.serialization.Serializable

@Serializable
data class SaveEvent(
    val data: String,
    val doneEditing: Boolean
) : EditOrganizerEvent()
