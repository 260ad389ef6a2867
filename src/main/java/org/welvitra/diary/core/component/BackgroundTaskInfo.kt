/*
 * Models each kind of background task as a serializable sealed hierarchy in which every subtype
 * hands a fixed type string, a BackgroundTaskId and an optional ProcessProgress to the base
 * constructor. Export and Import add a second sealed level for their phases.
 */
package org.welvitra.diary.core.component

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.data.ProcessProgress
import presentation.communication.renderData.RDTimerState
import presentation.communication.renderData.RDUIScheduledItem

@Serializable
sealed class BackgroundTaskInfo(
    val type: String,
    open val id: BackgroundTaskId,
    open val progress: ProcessProgress?
) {
    /**
     * Carries timer state instead of progress, so its progress is always null.
     */
    @Serializable
    data class TimerRunning(
        val state: RDTimerState,
        val target: RDUIScheduledItem.Planner?,
        val targetTitle: String?
    ) : BackgroundTaskInfo(TIMER_RUNNING, BackgroundTaskId.TimerRunning, null)

    /**
     * The task id is built from the asset list itself.
     */
    @Serializable
    data class UploadMedias(
        val assets: List<String>,
        val progress_: ProcessProgress
    ) : BackgroundTaskInfo(UPLOAD_MEDIA, BackgroundTaskId.UploadMedias(assets), progress_) {
    }

    /**
     * All three phases share BackgroundTaskId.Export and the EXPORT type, so only the subtype
     * tells them apart; just PreparePhotos reports progress.
     */
    @Serializable
    sealed class Export(val progress_: ProcessProgress?): BackgroundTaskInfo(EXPORT, BackgroundTaskId.Export, progress_) {
        @Serializable
        object GetTextData : Export(null)
        @Serializable
        object Exporting : Export(null)
        @Serializable
        data class PreparePhotos(val progress__: ProcessProgress) : Export(progress__)
    }

    /**
     * Each phase builds its id from the same source string it stores.
     */
    @Serializable
    sealed class Import(
        val id_: BackgroundTaskId.Import,
        val source: String,
        val progress_: ProcessProgress?

    ) : BackgroundTaskInfo(
        IMPORT,
        id_,
        progress_
    ) {
        @Serializable
        data class CopyingFiles(val source_: String) : Import(BackgroundTaskId.Import(source_), source_, null)
        @Serializable
        data class Importing(val source_: String) : Import(BackgroundTaskId.Import(source_), source_, null)
        @Serializable
        data class Syncing(val source_: String) : Import(BackgroundTaskId.Import(source_), source_, null)
    }

    @Serializable
    object Sync : BackgroundTaskInfo(SYNC, BackgroundTaskId.Sync, null)

    @Serializable
    data class ImportantTask(val taskId: String): BackgroundTaskInfo(IMPORTANT_TASK, BackgroundTaskId.ImportantTask(taskId), null)

    /**
     * Values of the base type field, shared by all phases of Export and of Import.
     */
    companion object {
        const val TIMER_RUNNING = "timer_running"
        const val UPLOAD_MEDIA = "uploadPhotos"
        const val IMPORT = "import"
        const val SYNC = "sync"
        const val EXPORT = "export"
        const val IMPORTANT_TASK = "importantTask"
    }
}
