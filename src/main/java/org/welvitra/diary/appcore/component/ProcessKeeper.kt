/*
 * Receives BackgroundTask notifications for registration, updates and completion.
 */
package org.welvitra.diary.appcore.component

interface ProcessKeeper {
    fun register(task: BackgroundTask)
    fun completed(task: BackgroundTask)
    fun update(task: BackgroundTask)
}
