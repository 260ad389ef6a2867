/*
 * Tracks running background tasks in a shared map and reports changes to the two platform
 * callbacks. Registering a task, or advancing its progress, asks again to keep the process in the
 * background, passing the latest task info. Completing a task removes it and decides whether to
 * release the process. Progress and completion do their lookup and update inside access blocks, so
 * each runs as one step against the map. The callbacks run only after the block has returned.
 */
package org.welvitra.diary.core.component.platform

import co.touchlab.stately.collections.IsoMutableMap
import co.touchlab.stately.collections.sharedMutableMapOf
import org.welvitra.diary.core.component.BackgroundTaskId
import org.welvitra.diary.core.component.BackgroundTaskInfo
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.withProgressAdded
import org.welvitra.diary.core.extensionFunction.loge

class ProcessKeeperImpl(
    val requestKeepOnBackground: (BackgroundTaskInfo) -> Unit,
    val releaseBackgroundProcess: (BackgroundTaskId, BackgroundTaskInfo?) -> Unit
) : ProcessKeeper {
    private val tasks: IsoMutableMap<BackgroundTaskId, BackgroundTaskInfo> = sharedMutableMapOf()

    override fun registerOrSet(task: BackgroundTaskInfo) {
        loge { "ProcessKeeperImpl registerOrSet: ${task.id}" }
        // Registering again with the same id replaces the stored info.
        tasks.put(task.id, task)
        requestKeepOnBackground(task)
    }

    override fun updateProgress(id: BackgroundTaskId, stepsAdded: Int) {
        tasks.access {
            var update: BackgroundTaskInfo? = null
            val current = it[id]
            if (current != null) {
                val newInfo = current.withProgressAdded(stepsAdded)
                // withProgressAdded may return null; then nothing is stored and no callback fires.
                if (newInfo != null) {
                    update = newInfo
                    it[id] = newInfo
                }
            }
            update
        }?.let {
            requestKeepOnBackground(it)
            loge { "ProcessKeeperImpl updateProgress to: $it" }
        }
    }

    override fun completed(id: BackgroundTaskId, latestTaskInfo: BackgroundTaskInfo?) {
        loge { "ProcessKeeperImpl completed: task completed $id, latestTaskInfo: $latestTaskInfo" }

        // Ids left after the removal, taken in the same access block so the snapshot matches the
        // removal.
        val others = tasks.access {
            it.remove(id)
            it.keys.toList()
        }

        // Non-sync tasks release the process only when no other non-sync task is still running
        when (id) {
            is BackgroundTaskId.Sync -> {
                // A completed sync task releases unconditionally, even while other tasks remain in
                // the map.
                releaseBackgroundProcess(id, latestTaskInfo)
            }
            else -> {
                // For example, remaining ids [Sync] release, while [Sync, X] with X non-sync hold
                // the process. An empty list also releases.
                if (others.isNotEmpty()) {
                    if (others.none { it !is BackgroundTaskId.Sync }) {
                        releaseBackgroundProcess(id, latestTaskInfo)
                    }
                } else {
                    releaseBackgroundProcess(id, latestTaskInfo)
                }
            }
        }
    }
}
