/*
 * A WorkManager worker that, when run, cancels all work enqueued for the app, including itself,
 * and reports success. The future is completed inside the resolver passed to
 * CallbackToFutureAdapter, so it is already done when startWork returns.
 */
package app.ixbetro.component

import android.content.Context

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.common.util.concurrent.ListenableFuture

import common.isMainThread

import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.utils.extensionFunction.appContext

class ReminderScheduleListenableWorker(val context: Context, val params: WorkerParameters): ListenableWorker(context, params) {
    override fun startWork(): ListenableFuture<Result> {
        loge { "ReminderScheduleListenableWorker startWork: register onMain: ${isMainThread()}" }
        // getFuture calls this resolver immediately on the calling thread, so both logs report the
        // same thread.
        return CallbackToFutureAdapter.getFuture { completer ->
            loge { "ReminderScheduleListenableWorker startWork: start, onMain: ${isMainThread()}" }
            WorkManager.getInstance(appContext).cancelAllWork()
            completer.set(Result.success())
        }
    }

    override fun onStopped() {
        super.onStopped()
    }
}
