/*
 * A serializable UserEvent carrying a single scheduler string as its whole payload.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DiscardSchedulerEvent(val scheduler: String) : UserEvent()
