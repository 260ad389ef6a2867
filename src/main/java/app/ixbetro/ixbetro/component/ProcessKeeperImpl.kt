/*
 * Tracks pending background tasks by type and keeps ProcessKeeperService informed while any
 * remain. register and update store a task under its type, replacing any earlier task of that
 * type. Both then send the task's tag to the service with startService. completed removes the type
 * and stops the service once the map is empty.
 */
package app.ixbetro.ixbetro.component

import android.content.Context
import android.content.Intent

import org.welvitra.diary.core.component.BackgroundTask
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.utils.extensionFunction.stopService

import timber.log.Timber

class ProcessKeeperImpl(private val appContext: Context): ProcessKeeper {

    /**
     * Keyed by task.type, so at most one task per type is held; a second register with the same
     * type overwrites the first.
     */
    private val tasks = HashMap<String, BackgroundTask>()

    private fun sendInfoToService(task: BackgroundTask) {
        val intent = Intent(appContext, ProcessKeeperService::class.java)
        intent.putExtra("tag", task.toTag())
        try {
            // startService can throw, for example when background starts are refused. The failure
            // is only logged, and the task stays in the map.
            appContext.startService(intent)
        } catch (e: Exception) {
            loge { "ProcessKeeperImpl sendInfoToService: can't start service $e" }

        }

    }

    override fun completed(task: BackgroundTask) {
        Timber.e("task completed ${task.javaClass.simpleName}")
        if (tasks.keys.contains(task.type)) {
            tasks.remove(task.type)
        }
        // This check runs even when the type was never recorded, so completing an unknown task
        // while the map is empty still stops the service.
        if (tasks.isEmpty()) {
            Timber.e("No more todo, stop service")
            appContext.stopService(ProcessKeeperService::class.java)
        }
    }

    override fun register(task: BackgroundTask) {
        CrashReporter.log("Register task: $task with tag: ${task.type}")
        tasks[task.type] = task
        sendInfoToService(task)
    }

    override fun update(task: BackgroundTask) {
        LoggerImpl.e {
            "ProcessKeeper update: $task"
        }
        tasks.remove(task.type)
        tasks[task.type] = task
        sendInfoToService(task)
    }
}
