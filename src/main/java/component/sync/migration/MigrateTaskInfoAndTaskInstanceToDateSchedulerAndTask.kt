package component.sync.migration

import data.storingEntity.TaskInfoStoringData
import data.storingEntity.TaskInstanceStoringData

internal fun TaskInfoStoringData.getDateSchedulerId(): String {
    return "${this.id}_tif"
}
/**
 * Instance "x" gives task id "x_tin"; its scheduled date item is "x_tin_sdi".
 */
internal fun TaskInstanceStoringData.getTaskId(): String {
    return "${this.id}_tin"
}
private fun TaskInstanceStoringData.getScheduledDateItemId(): String {
    return "${this.id}_tin_sdi"
}
