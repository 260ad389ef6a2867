/*
 * Serializable UserEvent subtype holding id and task strings, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteDraftCalendarSessionEvent(val id: String, val task: String) : UserEvent()
