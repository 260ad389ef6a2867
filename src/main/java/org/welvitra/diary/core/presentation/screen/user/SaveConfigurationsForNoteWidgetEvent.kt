/*
 * Pairs a widget identifier with a note string as a serializable user event.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.WidgetIdentifierSerializable

@Serializable
data class SaveConfigurationsForNoteWidgetEvent(
    val widget: WidgetIdentifierSerializable,
    val note: String
): UserEvent()
