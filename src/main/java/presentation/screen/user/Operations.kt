/*
 * Tracks user operations in progress and when each started, and decides whether a new one may run
 * after dropping entries older than one hour.
 */
package presentation.screen.user

import com.soywiz.klock.DateTime
import com.soywiz.klock.hours
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.presentation.screen.user.UserOperation

data class Operations(
    val onProcessing: MutableMap<String, UserOperation>,
    val timeStamp: MutableMap<String, DateTime> = mutableMapOf()
) {
    val onProcessingSet get() = onProcessing.values.toSet()

    fun start(operation: UserOperation) {
        onProcessing[operation.id] = operation
        timeStamp[operation.id] = dateTimeNow()
    }

    fun done(operation: String) {
        // Only the in-progress entry is removed; the timestamp stays, so throttling still applies.
        onProcessing.remove(operation)
    }

    fun shouldProcess(operation: UserOperation): Boolean {
        // remove old ones if have
        val threshold = dateTimeNow() - 1.hours
        val old = timeStamp.filter { it.value < threshold }
        old.keys.forEach {
            timeStamp.remove(it)
            onProcessing.remove(it)
        }
        return when {
            onProcessing.containsKey(operation.id) -> false
            // Rejected while any Sync operation is in progress, unless the operation allows
            // running during sync.
            !operation.canProcessOnSync && onProcessing.values.filterIsInstance<UserOperation.Sync>().isNotEmpty() -> false
            // For example, with a five-minute throttle, a run that started three minutes ago
            // blocks this one even if it is done.
            timeStamp[operation.id]?.let { dateTimeNow() - it <= operation.throttle } ?: false -> false
            else -> true
        }
    }
}
