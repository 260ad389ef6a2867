/*
 * Serializable user event that pairs a parent item with the list of strings naming its expanded
 * subtask sections.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class SaveSubtasksViewExpandedSectionsEvent (
        val parent: ItemSerializable,
        val expandedSections: List<String>,
) : UserEvent()
