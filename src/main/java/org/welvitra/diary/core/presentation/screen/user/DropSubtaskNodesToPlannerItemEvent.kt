/*
 * Serializable user event pairing a scheduled item identifier with a list of node strings.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable

@Serializable
data class DropSubtaskNodesToPlannerItemEvent(val session: ScheduledItemIdentifierSerializable, val nodes: List<String>): UserEvent()
