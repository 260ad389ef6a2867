/*
 * A serializable UserEvent subclass that carries a habit string together with a habit state value.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.HabitStateSerializable

@Serializable
data class SetHabitStateEvent (
    val habit: String,
    val state: HabitStateSerializable
):UserEvent()
