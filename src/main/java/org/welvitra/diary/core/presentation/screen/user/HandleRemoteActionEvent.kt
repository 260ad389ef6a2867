/*
 * Serializable user event that wraps a single remote action so it travels with the event.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.RemoteActionSerializable

@Serializable
data class HandleRemoteActionEvent(val remoteAction: RemoteActionSerializable) : UserEvent()
