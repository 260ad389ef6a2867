/*
 * Adds steps to the progress of upload and photo-preparation tasks, so progress 3 plus 2 gives 5.
 * Other tasks are returned unchanged.
 */
@file:JvmName("ProcessKeeperKt")

package org.welvitra.diary.core.component

fun BackgroundTaskInfo.withProgressAdded(stepsAdded: Int): BackgroundTaskInfo = when (this) {
    is BackgroundTaskInfo.UploadMedias -> copy(progress_ = progress_ + stepsAdded)
    is BackgroundTaskInfo.Export.PreparePhotos -> copy(progress__ + stepsAdded)
    else -> this
}
