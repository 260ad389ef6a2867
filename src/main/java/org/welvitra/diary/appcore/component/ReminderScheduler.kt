/*
 * Schedules or cancels a Reminder; each call returns a Completable that reports only success or an
 * error.
 */
package org.welvitra.diary.appcore.component

import io.reactivex.Completable
import org.welvitra.diary.appcore.entity.Reminder

interface ReminderScheduler {
    fun schedule(reminder: Reminder): Completable
    fun cancel(reminder: Reminder): Completable
}
