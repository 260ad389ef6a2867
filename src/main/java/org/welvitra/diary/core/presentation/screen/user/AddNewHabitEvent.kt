/*
 * Serializable user event carrying a new habit's data, id and schedulers, with optional pending
 * subtasks and collection links.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CompletableItemInfoSerializable
import serializable.HabitDataSerializable
import serializable.SchedulerDataSerializable

/**
 * Defaulted fields may be missing from encoded input; decoding then gives an empty list or map
 * instead of failing.
 */
@Serializable
data class AddNewHabitEvent(
    val data: HabitDataSerializable,
    val id: String,
    val schedulers: List<SchedulerDataSerializable>,
    val pendingSubtasks: List<CompletableItemInfoSerializable> = emptyList(),
    val collectionItemLinks: Map<String, String> = emptyMap()
): UserEvent()
