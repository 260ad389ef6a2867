/*
 * Serializable user event setting a subtask's repeatable flag, with a nullable repeating goal.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class SetSubtaskRepeatableEvent(val subtask: String, val repeatable: Boolean, val repeatingGoal: Int?): UserEvent() {
}
