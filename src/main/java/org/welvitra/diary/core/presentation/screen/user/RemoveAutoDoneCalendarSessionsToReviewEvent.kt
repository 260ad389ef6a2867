/*
 * Declares a serializable UserEvent whose only payload is a list of auto-done session
 * confirmations.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.AutoDoneSessionConfirmationSerializable

@Serializable
data class RemoveAutoDoneCalendarSessionsToReviewEvent(
        val confirmations: List<AutoDoneSessionConfirmationSerializable>
) : UserEvent()
