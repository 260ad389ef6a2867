/*
 * Tracks background tasks: register or set a task, add progress steps, then mark it completed.
 */
package org.welvitra.diary.core.component

interface ProcessKeeper {
    fun registerOrSet(task: BackgroundTaskInfo)

    fun updateProgress(id: BackgroundTaskId, stepsAdded: Int)
    fun completed(id: BackgroundTaskId, latestTaskInfo: BackgroundTaskInfo?)
}
