/*
 * Serializable UserEvent carrying one scheduler, referenced only by a plain string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class MoveDateSchedulerToBacklogEvent(
    val scheduler: String
) : UserEvent()
