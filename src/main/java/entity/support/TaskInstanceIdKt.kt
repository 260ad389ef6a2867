/*
 * Builds an entity id from a task instance id, appending the date to the task info for calculated
 * ids.
 */
package entity.support

import utils.appendWithDate

fun TaskInstanceId.getEntityId() = when (this) {
        is TaskInstanceId.Id -> this.id
        is TaskInstanceId.Calculated -> this.taskInfo.appendWithDate(this.date)
    }
