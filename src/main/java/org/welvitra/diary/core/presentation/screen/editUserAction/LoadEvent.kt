/*
 * Serializable edit-screen event whose only payload is one serialized user action.
 */
package org.welvitra.diary.core.presentation.screen.editUserAction

import kotlinx.serialization.Serializable
import serializable.UserActionSerializable

@Serializable
data class LoadEvent(val data: UserActionSerializable): EditUserActionEvent()
