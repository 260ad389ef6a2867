/*
 * A serializable UserEvent subclass holding one reminder string, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteReminderEvent(val reminder: String): UserEvent()
