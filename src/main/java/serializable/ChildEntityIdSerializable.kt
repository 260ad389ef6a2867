/*
 * Holds a child entity id in a serializable form where an integer type tag picks which nullable
 * fields carry data, and encodes to JSON or rebuilds the id.
 */
package serializable

import entity.support.ChildEntityId
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ChildEntityIdSerializable(val type: Int, val id: String? = null, val parent: String? = null, val date: DateTimeDateSerializable? = null) {
    companion object

    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Tag 0 needs id, and tag 1 needs parent and date; a missing one throws on the non-null
     * assertion.
     */
    fun toChildEntityId(): ChildEntityId = when(type) {
        0 ->  ChildEntityId.Id(id!!)
        1 ->  ChildEntityId.OfDate(parent!!, date!!.toDateTimeDate())
        else -> throw IllegalArgumentException("ChildEntityIdSerializable toChildEntityId with type $type")
    }
}
