/*
 * Serializable user event that pairs a widget identifier with an organizer item.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable
import serializable.WidgetIdentifierSerializable

@Serializable
data class SaveConfigurationsForPlannerOfOrganizerWidgetEvent(
    val widget: WidgetIdentifierSerializable,
    val organizer: ItemSerializable?,
):UserEvent()
