/*
 * Defines a WorkManager worker that, when started, cancels all of the app's enqueued WorkManager
 * work and reports success. The logs record whether registration and the callback run on the main
 * thread.
 */
package app.ixbetro.ixbetro.component

import android.content.Context

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.common.util.concurrent.ListenableFuture

import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.isMainThread
import org.welvitra.diary.utils.extensionFunction.getAppContext

class ReminderScheduleListenableWorker(
        val context: Context, val params: WorkerParameters
) : ListenableWorker(context, params) {
    override fun startWork(): ListenableFuture<Result> {
        loge {"ReminderScheduleListenableWorker startWork: register onMain: ${isMainThread()}"}
        return CallbackToFutureAdapter.getFuture {
            loge {"ReminderScheduleListenableWorker startWork: start, onMain: ${isMainThread()}"}
            // This also cancels every other worker of the app, including this one.
            WorkManager.getInstance(getAppContext()).cancelAllWork()
            it.set(Result.success())
        }
    }

    override fun onStopped() {
        // Adds nothing beyond the base stop handling.
        super.onStopped()
    }
}
