/*
 * Empty serializable event that asks to delete the organizer being edited.
 */
package org.welvitra.diary.core.presentation.screen.editOrganizer

import kotlinx.serialization.Serializable

@Serializable
object DeleteEvent: EditOrganizerEvent()
