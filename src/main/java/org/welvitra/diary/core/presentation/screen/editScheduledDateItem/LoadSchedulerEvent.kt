/*
 * Event carrying a scheduler as a plain string, encodable through kotlinx.serialization.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import kotlinx.serialization.Serializable

@Serializable
data class LoadSchedulerEvent(val scheduler: String): EditScheduledDateItemEvent()
