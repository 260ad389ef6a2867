/*
 * Turns one date scheduler into the captured update data extended, through plus, by that scheduler
 * and the captured task info, for use as a mapping function.
 */
package component.sync.migration

import data.storingEntity.DateSchedulerStoringData
import data.storingEntity.TaskInfoStoringData

internal class AddDateSchedulerAndTaskInfo(private val updateData: UpdateData,
                                  private val taskInfo: TaskInfoStoringData) : (DateSchedulerStoringData) -> UpdateData {

    override fun invoke(it: DateSchedulerStoringData): UpdateData {
        return updateData.plus(UpdateData(dateSchedulers = mutableListOf(it), taskInfos = mutableListOf(taskInfo)))
    }
}
