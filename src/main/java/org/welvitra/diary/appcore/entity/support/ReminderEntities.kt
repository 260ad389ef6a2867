/*
 * Suspending call that passes ReminderModel to the database export query and returns its Reminder
 * results.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Reminder
import org.welvitra.diary.core.data.LocalDatabase

suspend fun reminderEntities(db: LocalDatabase): List<EntityStoringData<Reminder>> {
    return db._getAllUserDataForExport(ReminderModel)
}
