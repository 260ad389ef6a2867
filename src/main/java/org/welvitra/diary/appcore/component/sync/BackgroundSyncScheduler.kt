/*
 * Interface for scheduling background sync with reminders, and photo uploads.
 */
package org.welvitra.diary.appcore.component.sync

interface BackgroundSyncScheduler {
    fun scheduleBackgroundSyncAndReminders()
    fun schedulePhotosUpload()
}
