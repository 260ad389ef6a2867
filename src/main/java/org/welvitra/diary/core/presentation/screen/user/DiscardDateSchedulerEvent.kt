/*
 * A serializable UserEvent that carries the scheduler string to discard.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DiscardDateSchedulerEvent(val scheduler: String): UserEvent()
