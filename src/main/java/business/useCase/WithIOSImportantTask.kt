package business.useCase

import org.welvitra.diary.core.component.BackgroundTaskInfo
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.isIOS

/**
 * Runs [block] as an important task of [processKeeper] on iOS, so the system lets it finish in the
 * background; elsewhere it just runs [block].
 */
internal suspend fun <T> withIOSImportantTask(processKeeper: ProcessKeeper, taskId: String, block: suspend () -> T): T {
    if (!DI.environment.isIOS) return block()
    val task = BackgroundTaskInfo.ImportantTask(taskId)
    processKeeper.registerOrSet(task)
    try {
        return block()
    } finally {
        processKeeper.completed(task.id, task)
    }
}
