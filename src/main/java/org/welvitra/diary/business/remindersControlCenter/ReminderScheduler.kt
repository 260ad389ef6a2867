/*
 * Schedules one ReminderEntity, signalling completion or failure via an RxJava Completable.
 */
package org.welvitra.diary.business.remindersControlCenter

import io.reactivex.Completable
import org.welvitra.diary.entity.ReminderEntity

interface ReminderScheduler {
    fun schedule(reminder: ReminderEntity): Completable
}
