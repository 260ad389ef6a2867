/*
 * Fills in the hooks that AbstractBackgroundTaskService asks for: the service name, how a task
 * string becomes a BackgroundTaskInfo, and the timer-notification flag.
 */
package app.ixbetro.component

import org.welvitra.diary.core.component.BackgroundTaskInfo
import org.welvitra.diary.core.component.JSON_RD
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.loge

/**
 * Background task service for keeping sync operations alive.
 */
class SyncProcessKeeperService : AbstractBackgroundTaskService() {
    
    private companion object {
        private const val serviceName = "SyncProcessKeeperService"
    }
    
    override fun getServiceName(): String = serviceName
    
    /**
     * Decodes the string as JSON with JSON_RD; any failure is logged with its message and returned
     * as null instead of being thrown.
     */
    override fun parseBackgroundTaskInfo(taskString: String): BackgroundTaskInfo? {
        return try {
            JSON_RD.parse(BackgroundTaskInfo.Companion.serializer(), taskString)
        } catch (e: Exception) {
            loge { "SyncProcessKeeperService: Failed to parse BackgroundTaskInfo: ${e.message}" }
            null
        }
    }
    override fun shouldOptimizeTimerNotifications(): Boolean {
        // Sync service should always update notifications
        return false
    }
}
