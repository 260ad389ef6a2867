/*
 * A template-screen event carrying the edited labels as serializable items.
 */
package org.welvitra.diary.core.presentation.screen.template

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class EditLabelsEvent(
        val labels: List<ItemSerializable>
) : TemplateEvent()
