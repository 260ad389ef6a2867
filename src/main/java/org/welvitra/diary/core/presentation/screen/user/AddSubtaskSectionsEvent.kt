/*
 * A serializable user event that carries a parent item and a list of section titles.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class AddSubtaskSectionsEvent(
    val parent: ItemSerializable,
    val titles: List<String>
) : UserEvent()
