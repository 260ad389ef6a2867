/*
 * A serializable rotation event that carries the id of a picked subtask.
 */
package org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation

import kotlinx.serialization.Serializable

@Serializable
data class SwitchToPickedSubtaskEvent(val pickedSubtaskId: String): LinkedSubtaskRotationEvent()
