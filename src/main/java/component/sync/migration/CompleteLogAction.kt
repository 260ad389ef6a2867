/*
 * Logs the completion message for its task info when called with a finished date scheduler, whose
 * value it ignores.
 */
package component.sync.migration

import data.storingEntity.DateSchedulerStoringData
import data.storingEntity.TaskInfoStoringData

import org.welvitra.diary.core.extensionFunction.loge

internal class CompleteLogAction(
    private val taskInfo: TaskInfoStoringData
) : (DateSchedulerStoringData) -> Unit {
    override fun invoke(dateScheduler: DateSchedulerStoringData) {
        loge(CompleteLogMessage(taskInfo))
    }

}
