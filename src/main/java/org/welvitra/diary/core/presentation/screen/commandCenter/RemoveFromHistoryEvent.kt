/*
 * Serializable event carrying, in serializable form, the command center action to remove from
 * history.
 */
package org.welvitra.diary.core.presentation.screen.commandCenter

import kotlinx.serialization.Serializable
import serializable.CommandCenterActionSerializable

@Serializable
data class RemoveFromHistoryEvent(
    val action: CommandCenterActionSerializable
): CommandCenterEvent()
