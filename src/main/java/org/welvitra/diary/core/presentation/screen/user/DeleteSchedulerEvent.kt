/*
 * Serializable user event that identifies the scheduler to delete by its date string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteSchedulerEvent(
    val dateScheduler: String
) : UserEvent()
