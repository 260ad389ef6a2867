/*
 * Serializable user event carrying a command center action to add to history.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CommandCenterActionSerializable

@Serializable
data class AddCommandCenterActionToHistoryEvent(val action: CommandCenterActionSerializable) : UserEvent()
