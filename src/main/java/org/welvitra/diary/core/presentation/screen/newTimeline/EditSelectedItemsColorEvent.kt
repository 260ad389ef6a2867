/*
 * Serializable timeline event that carries a single color value.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import kotlinx.serialization.Serializable
import serializable.ColorSerializable

@Serializable
data class EditSelectedItemsColorEvent(val color: ColorSerializable) : NewTimelineEvent()
