/*
 * Serializable user event whose only payload is a single parent item.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class AskToStopSchedulersEvent(val parent: ItemSerializable): UserEvent()
