package app.ixbetro.utils

import android.content.BroadcastReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException

/**
 * Extension function for BroadcastReceiver to safely handle async work with proper timeout handling.
 *
 * Usage:
 * ```
 * override fun onReceive(context: Context, intent: Intent) {
 *     goAsyncSafe {
 *         // Your async work here
 *         // No need to worry about timeout or finish() calls
 *     }
 * }
 * ```
 *
 * The [PendingResult] is finished once when the work ends; a failing finish()
 * is logged instead of thrown.
 *
 * @param block The async work to perform. Will be automatically wrapped with timeout protection.
 *              Maximum execution time is 9.5 seconds.
 */
fun BroadcastReceiver.goAsyncSafe(
    block: suspend CoroutineScope.() -> Unit
) {
    // goAsync() keeps the broadcast alive after onReceive returns; it must be called on the
    // receiving thread before the work is launched.
    val result = goAsync()
    val hasFinished = AtomicBoolean(false)
    // A standalone scope tied to no lifecycle. SupervisorJob stops one failing child from
    // cancelling others, and IO suits blocking work.
    CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
        try {
            // 9500 ms leaves a margin below the ten-second limit Android gives a receiver.
            withTimeout(9500) { // 9.5 seconds
                block()
            }
        } catch (e: TimeoutCancellationException) {
            loge { "BroadcastReceiver work exceeded 9.5-second timeout - may cause ANR" }
            logException(e)
        } catch (e: Throwable) {
            // Log the failure and swallow it
            logException(e)
        } finally {
            // finally runs after success, timeout and failure alike. The flag limits finish() to
            // one attempt.
            if (hasFinished.compareAndSet(false, true)) {
                try {
                    result.finish()
                } catch (e: IllegalStateException) {
                    // Pending result already finished
                    logException(IllegalStateException("PendingResult.finish() failed - broadcast may have already finished", e))
                }
            }
        }
    }
}
