/*
 * Singleton sync model that DataModel maps to the Reminder class and repository.
 */
package org.welvitra.diary.data.sync

object ReminderDataModel: DataModel()
