/*
 * Serializable user event that names a parent item whose schedulers are to be stopped.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class StopSchedulersOfParentEvent(val parent: ItemSerializable): UserEvent()
