/*
 * A serializable user event whose only payload is updated on-timeline info.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.OnTimelineInfoSerializable

@Serializable
data class UpdateOnTimelineInfoEvent(val info: OnTimelineInfoSerializable): UserEvent() {
}
