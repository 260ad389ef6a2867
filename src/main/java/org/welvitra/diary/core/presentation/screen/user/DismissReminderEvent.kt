/*
 * Same shape as the delete event: a serializable UserEvent wrapping one reminder string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DismissReminderEvent(val reminder: String): UserEvent()
