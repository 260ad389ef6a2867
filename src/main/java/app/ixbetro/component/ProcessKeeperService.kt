/*
 * Configures a background-task service by giving it a fixed name, opting it into
 * timer-notification optimization and decoding task descriptions from JSON.
 */
package app.ixbetro.component

import org.welvitra.diary.core.component.BackgroundTaskInfo
import org.welvitra.diary.core.component.JSON_RD
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.loge

class ProcessKeeperService: AbstractBackgroundTaskService() {

    private companion object {
        private const val serviceName = "ProcessKeeperService"
    }

    /**
     * Any exception thrown while decoding, such as on malformed text, is logged and turned into
     * null instead of reaching the caller.
     */
    override fun parseBackgroundTaskInfo(taskString: String): BackgroundTaskInfo? {
        return try {
            JSON_RD.parse(BackgroundTaskInfo.serializer(), taskString)
        } catch (e: Exception) {
            loge { "ProcessKeeperService: Failed to parse BackgroundTaskInfo: ${e.message}" }
            null
        }
    }

    override fun getServiceName(): String = serviceName

    override fun shouldOptimizeTimerNotifications(): Boolean = true
}
