/*
 * Bundles a habit id, scheduler id, ordered slot ids and current subtask id into one
 * kotlinx-serializable value.
 */
package presentation.communication.configs

import kotlinx.serialization.Serializable

@Serializable
data class LinkedSubtaskRotationConfigs(
    val habitId: String,
    val schedulerId: String,
    val slotIds: List<String>,
    val currentSubtaskId: String,
)
