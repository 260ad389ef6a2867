/*
 * User event asking for a data sync and for reminders to be scheduled; quickSync is its only flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class SyncDataAndScheduleRemindersRequestEvent(val quickSync: Boolean): UserEvent()
