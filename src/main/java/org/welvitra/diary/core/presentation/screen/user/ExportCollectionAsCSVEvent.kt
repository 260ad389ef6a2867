/*
 * Serializable user event that carries only a note ID string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class ExportCollectionAsCSVEvent(val noteId: String) : UserEvent()
