/*
 * Contract for scheduling and cancelling a reminder, each as a Completable.
 */
package org.welvitra.diary.core.component

import com.badoo.reaktive.completable.Completable
import org.welvitra.diary.appcore.entity.Reminder

interface ReminderScheduler {
    fun schedule(reminder: Reminder): Completable
    fun cancel(reminder: Reminder): Completable
}
