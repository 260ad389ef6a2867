/*
 * Serializable user event holding an item and mood data; only moodAndFeels may be null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable
import serializable.MoodAndFeelsSerializable

@Serializable
data class SetMoodEvent(
    val moodAndFeels: MoodAndFeelsSerializable?,
    val entity: ItemSerializable
) : UserEvent()
