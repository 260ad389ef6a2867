/*
 * A serializable user event that pairs a parent item with the subtask infos to add under it and an
 * optional nullable session string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CompletableItemInfoSerializable
import serializable.ItemSerializable

@Serializable
data class AddSubtaskNodesEvent(
    val parent: ItemSerializable,
    val subtasks: List<CompletableItemInfoSerializable>,
    val alsoAddToCalendarSession: String?
) : UserEvent()
