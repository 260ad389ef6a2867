/*
 * Wraps a feedback message string in a serializable UserEvent subclass.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class SendQuickFeedbackEvent(val message: String): UserEvent()
