/*
 * Serializable UserEvent whose only payload is a single task FirebaseId.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class ConvertTaskToGoalEvent(
    val task: FirebaseId
) : UserEvent()
