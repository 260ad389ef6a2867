/*
 * Flat, JSON-ready form of TaskInstanceId: type 0 carries only id, type 1 carries taskInfo plus
 * date. stringify encodes it through the shared JSON component, and toTaskInstanceId rebuilds the
 * entity.
 */
package serializable

import entity.support.TaskInstanceId
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TaskInstanceIdSerializable(
        //0 for id
        //1 for calculated
        val type: Int,
        val id: String? = null,
        val taskInfo: String? = null,
        val date: DateTimeDateSerializable? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * An unknown type throws IllegalArgumentException, and the !! calls fail when a field that the
     * chosen type needs is null.
     */
    fun toTaskInstanceId(): TaskInstanceId = when(type){
        0 -> TaskInstanceId.Id(id!!)
        1 -> TaskInstanceId.Calculated(taskInfo!!, date!!.toDateTimeDate())
        else -> throw IllegalArgumentException("TaskInstanceIdSerializable toTaskInstanceId with type $type")
    }
}
