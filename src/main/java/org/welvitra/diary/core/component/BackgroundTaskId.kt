/*
 * Closed set of serializable ids for background work; data-class variants carry their parameters,
 * so two ids are equal only when those parameters match.
 */
package org.welvitra.diary.core.component

import kotlinx.serialization.Serializable

@Serializable
sealed class BackgroundTaskId {
    @Serializable data class UploadMedias(val assets: List<String>): BackgroundTaskId()
    /**
     * A single instance, so every use of this id compares equal.
     */
    @Serializable object TimerRunning: BackgroundTaskId()
    @Serializable object Export: BackgroundTaskId()
    @Serializable data class Import(val source: String): BackgroundTaskId()
    @Serializable data class ImportantTask(val taskId: String): BackgroundTaskId()

    @Serializable object Sync: BackgroundTaskId()
}
