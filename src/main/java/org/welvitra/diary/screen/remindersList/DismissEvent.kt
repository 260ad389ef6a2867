/*
 * A UI event requesting that the given reminder be dismissed.
 */
package org.welvitra.diary.screen.remindersList

import org.welvitra.diary.appcore.entity.Reminder

data class DismissEvent(val reminder: Reminder): RemindersListEvent()
