/*
 * Serializable UserEvent carrying a today flag and a list of session strings to ignore.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
@Suppress("CanSealedSubClassBeObject")
data class ReschedulePastUnfinishedCalendarSessionsEvent(val isForToday: Boolean, val ignoreSessions: List<String>): UserEvent()
