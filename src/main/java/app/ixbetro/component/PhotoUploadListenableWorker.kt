/*
 * Runs as a WorkManager job whose only action, once started, is to cancel every job enqueued with
 * WorkManager for the app and then report success through a future.
 */
package app.ixbetro.component

import android.content.Context

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.common.util.concurrent.ListenableFuture

import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.utils.extensionFunction.appContext

class PhotoUploadListenableWorker(val context: Context, val params: WorkerParameters): ListenableWorker(context, params) {

    override fun startWork(): ListenableFuture<Result> {
        loge {"PhotoUploadListenableWorker startWork: $params"}

        // The completer is set synchronously inside the adapter callback, so the returned future
        // is already done with success by the time startWork returns.
        return CallbackToFutureAdapter.getFuture {c ->
            val worker = WorkManager.getInstance(appContext)
            worker.cancelAllWork()


            c.set(Result.success())

        }
    }

}
