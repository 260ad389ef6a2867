/*
 * Keeps track of background tasks and drives a foreground service for them. Tasks live in a map
 * keyed by task type. Register and update store the task and send a start intent carrying the
 * task's tag. Completed drops the entry and stops the service once no task is left.
 */
package org.welvitra.diary.android.process

import android.content.Context
import android.content.Intent
import org.welvitra.diary.android.LoggerImpl
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.appcore.component.BackgroundTask
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.utils.extensionFunction.stopService
import timber.log.Timber
import java.util.HashMap

class ProcessKeeperImpl(appContext: Context): ProcessKeeper{
    private val context = appContext
    /**
     * Keyed by type, so registering a second task of the same type replaces the first rather than
     * adding to it.
     */
    private val tasks = HashMap<String, BackgroundTask>()

    override fun register(task: BackgroundTask) {
        CrashReporter.log("Register task: $task with tag: ${task.type}")
        tasks[task.type] = task
        startTaskService(task)
    }

    override fun update(task: BackgroundTask) {
        LoggerImpl.e { "ProcessKeeper update: $task" }
        tasks.remove(task.type)
        tasks[task.type] = task
        startTaskService(task)
    }

    override fun completed(task: BackgroundTask) {
        Timber.e("task completed ${task.javaClass.simpleName}")
        // An untracked type is ignored, but the emptiness check below still runs, so completing
        // any task stops the service whenever the map is already empty.
        if (tasks.keys.contains(task.type)) {
            tasks.remove(task.type)
        }

        if (tasks.isEmpty()) {
            Timber.e("No more todo, stop service")
            context.stopService(ProcessKeeperService::class.java)
        }
    }

    private fun startTaskService(task: BackgroundTask) {
        val intent = Intent(context, ProcessKeeperService::class.java)
        // The service rebuilds the task from this tag with fromTag. It also derives the
        // notification id from the tag's text before the first slash, so the tag format is shared
        // by both sides.
        intent.putExtra("tag", task.toTag())
        context.startService(intent)
    }


}
