/*
 * Serializable UserEvent that carries the details of one new calendar session to save.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.NewItemInfoSerializable

@Serializable
@Suppress("CanSealedSubClassBeObject")
data class SaveNewCalendarSessionEvent(val newItemInfo: NewItemInfoSerializable): UserEvent()
