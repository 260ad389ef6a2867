/*
 * A serializable app event whose only payload is new-user config data to be saved.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable
import serializable.NewUserConfigsDataSerializable

@Serializable
data class SaveNewUserConfigsDataEvent(val data: NewUserConfigsDataSerializable) : AppEvent()
