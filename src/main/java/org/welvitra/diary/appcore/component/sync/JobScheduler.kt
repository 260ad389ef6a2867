/*
 * Declares scheduling for reminder processing, now or for the next window, and for photo upload.
 */
package org.welvitra.diary.appcore.component.sync

interface JobScheduler {

    fun scheduleRemindersProcessingForNow()

    fun scheduleUploadPhoto()

    fun scheduleRemindersProcessingForNextWindow()

}
