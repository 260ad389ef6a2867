/*
 * Serializable UserEvent pairing one subtask FirebaseId with a list of FirebaseId values.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class ConvertSubtaskToSectionEvent(val subtask: FirebaseId, val subtasks: List<FirebaseId>) : UserEvent()
