/*
 * Event in the scheduled-item edit screen that carries one scheduler string, serializable with
 * kotlinx.serialization.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

import kotlinx.serialization.Serializable

@Serializable
data class LoadSchedulerEvent (
    val scheduler: String
): EditScheduledItemEvent()
