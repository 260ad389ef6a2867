/*
 * A serializable UserEvent pairing a habit string with a list of ItemSerializable labels.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class EditHabitLabelsEvent(val habit: String, val labels: List<ItemSerializable>) : UserEvent()
