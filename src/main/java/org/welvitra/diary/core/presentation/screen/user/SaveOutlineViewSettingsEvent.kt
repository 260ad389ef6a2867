/*
 * Serializable user event that carries an outline item together with the view settings to save for
 * that outline.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable
import serializable.OutlineViewSettingsSerializable

@Serializable
data class SaveOutlineViewSettingsEvent(
    val outline: ItemSerializable,
    val settings: OutlineViewSettingsSerializable,
) : UserEvent()
