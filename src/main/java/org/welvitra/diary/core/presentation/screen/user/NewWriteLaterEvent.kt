/*
 * Defines a serializable UserEvent that carries a title and a mutable list of organizer items.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class NewWriteLaterEvent(val title: String, val organizers: MutableList<ItemSerializable>): UserEvent()
