/*
 * Serializable user event carrying a single date scheduler string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteDateSchedulerEvent(
    val dateScheduler: String
): UserEvent()
