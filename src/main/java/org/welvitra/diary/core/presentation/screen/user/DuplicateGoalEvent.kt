/*
 * Serializable UserEvent subtype whose only payload is one goal string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DuplicateGoalEvent(
        val goal: String
): UserEvent()
