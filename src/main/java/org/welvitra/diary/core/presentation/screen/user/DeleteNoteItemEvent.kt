/*
 * A serializable UserEvent that names the note item to delete as a plain string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteNoteItemEvent(val item: String): UserEvent()
